/*
 * Shows a bottom-aligned full-screen dialog holding a custom number keyboard and a payment input
 * field. The layout is inflated in onCreate, then the key labels are handed to the keyboard and
 * its clicks are mapped by position onto the input field. Pressing the finish key passes the
 * field's text to the listener set through setInputFinishListener. The two-argument constructor
 * shows the dialog itself, and a finish press made before a listener is set is ignored.
 */
package com.jalretec.seller.Module.Order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.views.Keyboard;
import com.jalretec.seller.views.PayEditText;

public class DialogKeyBoard extends Dialog {

    private PayEditText payEditText; //支付输入框
    private Keyboard keyboard; //键盘
    /**
     * Index order matters: initEvent treats index 9 as backspace, index 11 as finish and every
     * other index as a digit to add.
     */
    private static final String[] KEY = { //键盘按钮对于字符串数组
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"
    };
    private InputFinishListener inputFinishListener; //支付完成回调接口

    public DialogKeyBoard(Context context) {
        super(context, R.style.transcutestyle);
    }

    public DialogKeyBoard(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//边距内容紧贴着窗体边边
        // show() runs onCreate on the first call, so the content is in place when the window
        // attributes below are applied; the one-argument constructor neither shows the dialog nor
        // sets these attributes.
        show();//显示
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;//底部
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimBottom);//样式
        getWindow().setAttributes(attributes);//允许修改
    }


    /**
     * Dialog消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // After closing, one remove call is made on the field, the same call the back key makes.
        if (payEditText != null)
            payEditText.remove();
    }

    /**
     * 初始化键盘控件的点击事件处理
     */
    private void initEvent() {
        keyboard.setOnClickKeyboardListener((position, value) -> {
            // With KEY as set in setSubView, position 10 is the "0" key, so it falls into this
            // branch together with positions 0 to 8.
            if (position < 11 && position != 9) {//0-9数字键
                payEditText.add(value);
            }else if (position == 9) {//退格键
                payEditText.remove();
            } else if (position == 11) {//完成键
                if (inputFinishListener != null)
                    inputFinishListener.clickFinish(payEditText.getText());
            }
        });
        payEditText.setOnInputFinishedListener(pwd -> {
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        setContentView(R.layout.dialog_custom_keyboard);
        payEditText = findViewById(R.id.PayEditText_pay);//自定义支付密码输入框
        keyboard = findViewById(R.id.KeyboardView_pay);//自定义键盘
    }

    /**
     * 设置显示的View
     */
    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    /**
     * 创建控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_keyboard);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        setSubView();
        initEvent();
    }

    /**
     * 设置支付完成回调接口
     */
    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    public interface InputFinishListener {
        void clickFinish(String content);
    }

}
