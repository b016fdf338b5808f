/*
 * Builds its input row in code: a weighted EditText and a send button in a white horizontal bar
 * spanning the screen width. The send button passes the trimmed text, possibly empty, to the
 * listener and leaves both the text and the popup as they are. dismiss hides the keyboard before
 * closing, and the static helper toggles the keyboard for an activity.
 */
package com.jalretec.seller.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalretec.seller.Module.R;

/**
 * 功能 : 底部评论输入框(输入框 + 发送按钮), 点击发送时把输入内容交给 OnSendListener
 */
public class CommentPopupWindow extends PopupWindow {

    private final Context context;
    private final EditText editText;

    public interface OnSendListener {
        void onSend(String content);
    }

    public CommentPopupWindow(Context context, final OnSendListener listener) {
        super(context);
        this.context = context;

        int padding = dp(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        editText = new EditText(context);
        editText.setId(R.id.et_comment);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(4);
        // Zero width with weight 1 makes the field take all the width the send button leaves.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button btnSend = new Button(context);
        btnSend.setId(R.id.btn_send);
        btnSend.setText("发送");
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        root.addView(btnSend, sendParams);
        btnSend.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSend(editText.getText().toString().trim());
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside the popup can take input focus; with
        // INPUT_METHOD_NEEDED the keyboard can open over the popup, and ADJUST_RESIZE makes room
        // for it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup, allowed by
        // setOutsideTouchable, can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editText.requestFocus();
    }

    /**
     * 输入框
     */
    public EditText getEditView() {
        return editText;
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before super.dismiss, while the field is still attached and has a window token; a
        // popup that was never shown has no token and is skipped.
        if (imm != null && editText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * 功能 : 弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This is a toggle: if the keyboard is already showing, the call can hide it instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * applyDimension scales by the display density and the cast truncates: 8dp at density 2.2
     * gives 17.6, stored as 17.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
