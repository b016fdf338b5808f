/*
 * Scans a pickup code with a camera capture fragment, checks the decoded text with the server, and
 * picks the next screen by how many orders come back. onCreate places the capture fragment, with a
 * custom layout, into fl_container and attaches analyzeCallback. A successful decode calls
 * buildConnect, which shows a loading dialog and calls validateTakeCodeStatus. With no orders it
 * shows an invalid-code dialog and stays open. With several orders it hands the whole bean to the
 * list screen, and with one it opens that order's detail screen by id; both routes close this
 * screen.
 */
package com.jalretec.seller.Module.Order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.jalretec.seller.Bean.order.TradeOrderDetailListBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.Util;

public class TakeCodeActivity extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.btn_hand_take_code)
    Button btnHandTakeCode;

    @Override
    protected int layoutId() {
        return R.layout.activity_take_code;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_take_code);
        // Replaces whatever fl_container holds, so the scanner view sits inside this activity's
        // own layout.
        FragmentUtils.replace(getSupportFragmentManager(), captureFragment, R.id.fl_container);
        // analyzeCallback is a field initializer, and those run when the activity is constructed,
        // so it is already non-null by the time onCreate attaches it here.
        captureFragment.setAnalyzeCallback(analyzeCallback);
    }

    // 扫描完毕 result扫码结果
    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Each decoded result is logged and sent to validation as it is, with no length check.
            // The hand-entry screen, by contrast, requires at least 10 characters.
            Log.e("TAG", "扫码结果:" + result);
            buildConnect(result);
        }

        // A failed decode does nothing here.
        @Override
        public void onAnalyzeFailed() {}
    };

    //验证是否可提货
    private void buildConnect(String takeCode) {
        // onComplete below is the only place in this class that dismisses this dialog.
        showLoadingDialog(true);
        PresenterControl.validateTakeCodeStatus(takeCode, new ObjectCallBack() {
            @Override
            public void onSuccess(Object response) {
                TradeOrderDetailListBean bean = (TradeOrderDetailListBean) response;
                // An empty order list means the code matched nothing, so the dialog is shown and
                // this screen stays open.
                if (bean.getData()
                        .getOrders()
                        .size() == 0) {
                    DialogUtil.showNormalDialog(TakeCodeActivity.this, "提示", "提货码无效");
                    return;
                }
                Intent intent;
                // For example, 3 orders send the full bean under "data" to TakeCodeListActivity,
                // which reads it back with getSerializableExtra. Exactly 1 order sends only its id
                // under "id" to the detail screen.
                if (bean.getData()
                        .getOrders()
                        .size() > 1) {
                    intent = new Intent(TakeCodeActivity.this, TakeCodeListActivity.class);
                    intent.putExtra("data", bean);
                } else {
                    intent = new Intent(TakeCodeActivity.this, TradeTihuoOrderDetailActivity.class);
                    intent.putExtra("id",
                            bean.getData()
                                    .getOrders()
                                    .get(0)
                                    .getId());
                }
                ActivityUtils.startActivity(intent);
                // Finishing after starting the next screen takes the scanner off the back stack.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The failure message supplied by the request is shown as a long toast.
                Util.showToastLong(msg);
            }

            @Override
            public void onError() {}

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        txtTitle.setText("扫一扫");
    }

    /**
     * The generated binding sends clicks on both views here, each through a debouncing listener.
     */
    @OnClick({R.id.txt_back, R.id.btn_hand_take_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_hand_take_code:
            ActivityUtils.startActivity(TakeCodeHandActivity.class);
            // falls through: this screen closes as well
        case R.id.txt_back:
            finish();
            break;
        }
    }

    @Override
    protected void unRegisterButterKnife() {
        // Calls bind again to get an Unbinder and unbinds it at once, nulling the bound fields and
        // removing the click listeners that binding set.
        ButterKnife.bind(this)
                .unbind();
    }
}
