/*
 * Shows the outcome of a pickup request and offers ways to continue. onCreate reads the "status"
 * extra. A value of 0, which is also the default when the extra is missing, shows a red
 * invalid-code message. Any other value shows a green success message and posts
 * RX_BUS_UPDATE_ORDER_LIST with value 1 on RxBus. The buttons either return to MainActivity or
 * start a new scan.
 */
package com.jalretec.seller.Module.Order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RxBus;

public class TakeCodeResultActivity extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.txt_tihuo_status)
    TextView txtTihuoStatus;
    @BindView(R.id.btn_back_to_list)
    Button btnBackToList;
    @BindView(R.id.btn_goto_tihuo)
    Button btnGotoTihuo;

    @Override
    protected int layoutId() {
        return R.layout.activity_take_code_result;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // txtTihuoStatus is used right after super.onCreate, so the base class must already have
        // set the layout and bound the views. For example, status 1 shows success, while status 0
        // or a missing extra shows the invalid message.
        if (getIntent().getIntExtra("status", 0) == 0) {
            txtTihuoStatus.setTextColor(Color.parseColor("#FF0000"));
            txtTihuoStatus.setText("无效提货码!");
        } else {
            txtTihuoStatus.setTextColor(Color.parseColor("#63B44B"));
            txtTihuoStatus.setText("提货成功!");
            // Posted only on the success branch, so subscribers to this tag hear about successful
            // pickups only.
            RxBus.getInstance()
                    .post("RX_BUS_UPDATE_ORDER_LIST", 1);
        }
    }

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        txtTitle.setText("提货结果");
    }

    @OnClick({R.id.txt_back, R.id.btn_back_to_list, R.id.btn_goto_tihuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.txt_back:
            break;
        case R.id.btn_back_to_list:
            // Finishes every activity above MainActivity and keeps MainActivity itself (false),
            // with the close animation (true).
            ActivityUtils.finishToActivity(MainActivity.class, false, true);
            break;
        case R.id.btn_goto_tihuo:
            // Opens a fresh scan screen and closes this result, so back from the scanner does not
            // return here.
            ActivityUtils.startActivity(TakeCodeActivity.class);
            finish();
            break;
        }
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this)
                .unbind();
    }
}
