/*
 * Lets the user replace the account mobile number by requesting a code for the new number and then
 * submitting the number with that code. A code request goes out only when Util.checkLoginInputText
 * accepts the typed number. On success the send label is disabled and a countdown held in
 * countDownDisposable re-enables it, unless onDestroy disposes it first. A successful rebind ends
 * the local session: settings are cleared, the NIM client logs out, all activities finish, and the
 * login screen opens.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Login.LoginAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BindPhoneAct extends BaseActivity {

    private static final String TAG = "RegisterUserAct";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_current_phone)
    TextView txtCurrentPhone;
    @BindView(R.id.ed_new_phone)
    AppCompatEditText edNewPhone;
    @BindView(R.id.edit_v_code)
    AppCompatEditText editVCode;
    @BindView(R.id.txt_send_code)
    TextView txtSendCode;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Null until a code request succeeds; disposed in onDestroy so ticks stop touching views after
     * the activity is gone.
     */
    io.reactivex.disposables.Disposable countDownDisposable;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("换绑手机");

        // throttleFirst passes one tap per second. Input that fails the check below stops here,
        // before any request is made.
        RxView.clicks(txtSendCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (Util.checkLoginInputText(edNewPhone.getText().toString(), 4)) {
                getVCodeFromServer();
            }
        });
    }

    @Override
    protected void initView() {
        // The current number comes from the SettingUtil cache, not from the server.
        txtCurrentPhone.setText(SettingUtil.getInstance().getMobile());
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // Binds again and unbinds the result, clearing the view fields and click listeners.
        ButterKnife.bind(this).unbind();
    }

    @OnClick({R.id.txt_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.btn_save:
                bindPhone();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void bindPhone() {
        HashMap<String, Object> params = Util.getParams();
        params.put("mobile", edNewPhone.getText().toString());
        params.put("code", editVCode.getText().toString());
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .usersMobilePath(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A non-empty error string means the server refused the change. The session
                    // stays intact and the screen stays open.
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    Util.showToastLong("绑定手机成功");
                    // Cached settings and the NIM login are dropped before the activity stack is
                    // cleared and LoginAct is started, so the login screen opens with no stored
                    // session.
                    SettingUtil.getInstance().clearSettingCache();
                    NIMClient.getService(AuthService.class).logout();
                    ActivityUtils.finishAllActivities(true);
                    ActivityUtils.startActivity(LoginAct.class);
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    @SuppressLint("CheckResult")
    private void getVCodeFromServer() {
        HashMap<String, Object> params = Util.getParams();
        params.put("mobile", edNewPhone.getText().toString());
        params.put("role", 2);
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .codesRegPost(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // On an error string the label stays enabled and no countdown runs.
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    // Disabled until countdown completion, so no second code can be requested
                    // meanwhile.
                    txtSendCode.setEnabled(false);
                    countDown(60);
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    public void countDown(final long seconds) {
        // Counts 0 to 60 are emitted, the first at once and then one per second, and the label
        // shows seconds minus count. With 60 it reads 60s down to 0s, then completes. The tick
        // count stays 61 whatever seconds is.
        countDownDisposable = Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(count -> txtSendCode.setText(seconds - count + "s"))
                .doOnComplete(() -> {
                    // Completion restores the label with the resend text.
                    txtSendCode.setEnabled(true);
                    txtSendCode.setText("重新发送");
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
