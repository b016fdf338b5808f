/*
 * Shows the notice list. On creation it sends the updateMessagePatch request in the background,
 * and initView places a NoticeListFt in the container under a white toolbar with a fixed title.
 * The back text finishes the activity, and teardown only drops the fragment reference.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;

public class NoticeListActivity extends BaseActivity {

    private NoticeListFt noticeListFt;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int layoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts right after the base onCreate. It runs on an io thread and reports
        // back on the main thread.
        buildConnect();
    }

    @SuppressLint("CheckResult")
    private void buildConnect() {

        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .updateMessagePatch()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    // A non-empty error string ends the handler early; a successful body needs no
                    // further handling here.
                    if (JsonUtil.errorString(responseBody).length() > 0)
                        return;


                }, ExceptionUtil::getExceptionInfo);
    }

    @Override
    protected void initView() {

        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("查看通知");

        noticeListFt = NoticeListFt.newInstance("");
        FragmentUtils.replace(getSupportFragmentManager(), noticeListFt, R.id.container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the field is cleared; unlike NoticeListAct, this teardown does not remove the
        // fragment itself.
        if (noticeListFt != null) {
            noticeListFt = null;
        }
    }

    @Override
    protected void butterKnife() {

        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // bind(this) creates a new binding over the same views, and its unbind nulls the bound
        // fields and clears the back listener.
        ButterKnife.bind(this).unbind();
    }

    @OnClick(R.id.txt_back)
    public void onViewClicked() {

        finish();
    }
}
