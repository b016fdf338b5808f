/*
 * Lets the user type a pickup code into a grid input and checks it with the server, then routes
 * the same way as the scanning screen. No orders shows an invalid-code dialog, several orders open
 * the list screen with the whole response, and one order opens its detail screen by id. The commit
 * button sends the code only when it has at least 10 characters; otherwise it shows a toast. The
 * loading dialog opened before the request is dismissed in onComplete.
 */
package com.jalretec.seller.Module.Order;

import android.content.Intent;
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
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalretec.seller.Bean.order.TradeOrderDetailListBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.Util;

public class TakeCodeHandActivity extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.edit_take_code)
    GridPasswordView editTakeCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int layoutId() {
        return R.layout.activity_take_code_hand;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        txtTitle.setText("手输提货码");
        // The grid input is a password widget, and this setting shows the typed characters instead
        // of masking them.
        editTakeCode.setPasswordVisibility(true);
    }

    @OnClick({R.id.txt_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.txt_back:
            finish();
            break;
        case R.id.btn_commit:
            // This is only a minimum length check; no upper bound is tested here. For example, 9
            // characters show the toast and 10 send the request.
            if (editTakeCode.getPassWord()
                    .length() >= 10) {
                buildConnect(editTakeCode.getPassWord());
            } else {
                Util.showToastLong("请完善提货码!");
            }
            break;
        }
    }

    private void buildConnect(String takeCode) {
        showLoadingDialog(true);
        PresenterControl.validateTakeCodeStatus(takeCode, new ObjectCallBack() {
            @Override
            public void onSuccess(Object response) {
                TradeOrderDetailListBean bean = (TradeOrderDetailListBean) response;
                // Logs how many orders came back.
                Log.e("TAG",
                        "返回数据:" + bean.getData()
                                .getOrders()
                                .size());
                // With zero orders nothing clears the input, so the entered code stays on screen
                // behind the dialog.
                if (bean.getData()
                        .getOrders()
                        .size() == 0) {
                    DialogUtil.showNormalDialog(TakeCodeHandActivity.this, "提示", "提货码无效");
                    return;
                }
                Intent intent;
                // For example, 2 orders go to TakeCodeListActivity with the full bean under
                // "data", while exactly 1 goes to TradeTihuoOrderDetailActivity with only its id
                // under "id".
                if (bean.getData()
                        .getOrders()
                        .size() > 1) {
                    intent = new Intent(TakeCodeHandActivity.this, TakeCodeListActivity.class);
                    intent.putExtra("data", bean);
                } else {
                    intent = new Intent(TakeCodeHandActivity.this, TradeTihuoOrderDetailActivity.class);
                    intent.putExtra("id",
                            bean.getData()
                                    .getOrders()
                                    .get(0)
                                    .getId());
                }
                ActivityUtils.startActivity(intent);
                // This screen closes once the next one starts, so pressing back from there skips
                // the entry screen.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // The failure message from the request is shown as a long toast.
                Util.showToastLong(msg);
            }

            @Override
            public void onError() {}

            @Override
            public void onComplete() {
                // This is the only place in this class that dismisses the loading dialog opened in
                // buildConnect.
                dismissDialog();
            }
        });
    }

    @Override
    protected void unRegisterButterKnife() {
        // A fresh bind supplies the Unbinder, and its unbind clears the fields and listeners.
        ButterKnife.bind(this)
                .unbind();
    }
}
