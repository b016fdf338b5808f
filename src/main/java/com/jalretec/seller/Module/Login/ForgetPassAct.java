/*
 * Resets a seller password by phone verification code. A throttled tap on the code button
 * validates the phone number and posts it to request a code. On success the button is disabled
 * behind a 60-second countdown. The submit button validates phone, code and new password and posts
 * them with role 2, closing the screen on success. The countdown subscription is kept in
 * mdDisposable so onDestroy can stop it, and each response handler stops when JsonUtil.errorString
 * returns a non-empty result.
 */
package com.jalretec.seller.Module.Login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.bugly.crashreport.CrashReport;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ForgetPassAct extends BaseActivity {

    private final static String TAG = "ForgetPassAct";

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.edit_v_code)
    AppCompatEditText editVCode;
    @BindView(R.id.btn_v_code)
    Button btnVCode;
    @BindView(R.id.edit_pass)
    AppCompatEditText editPass;
    @BindView(R.id.txt_open_close_eyes)
    TextView txtOpenCloseEyes;
    @BindView(R.id.ed_phone_num)
    AppCompatEditText edPhoneNum;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_not_received_v_code)
    TextView txtNotReceivedVCode;

    /**
     * The flag is checked before onViewClicked flips it, so its value at the moment of a tap
     * decides what the password field becomes.
     */
    private boolean showPassword = false;
    /**
     * Holds the countdown started by countDown and stays null until a code request succeeds.
     */
    io.reactivex.disposables.Disposable mdDisposable;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // throttleFirst passes only the first tap in each one-second window, so a burst of taps
        // sends a single code request.
        RxView.clicks(btnVCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The request is sent only when Util.checkLoginInputText accepts the phone
                    // text with argument 4, the same check the submit button applies to that
                    // field.
                    if (Util.checkLoginInputText(edPhoneNum.getText().toString(), 4))
                        getFindPassFromServer();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so its callbacks no longer update btnVCode after the
        // activity is destroyed.
        if (null != mdDisposable)
            mdDisposable.dispose();
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    //忘记密码首先请求接口,获取验证码
    @SuppressLint("CheckResult")
    private void getFindPassFromServer() {
        HashMap<String, Object> queryParams = Util.getParams();
        queryParams.put("mobile", edPhoneNum.getText().toString());
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .codesPost(JsonUtil.getBody(queryParams))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Any non-empty JsonUtil.errorString result ends the handler here, leaving the
                    // button enabled and starting no countdown.
                    if (JsonUtil.errorString(s).length() > 0)
                        return;
                    btnVCode.setEnabled(false);
                    countDown(60);
                }, ExceptionUtil::getExceptionInfo);
    }

    @SuppressLint("CheckResult")
    private void loginToServer() {
        HashMap<String, Object> queryParams = Util.getParams();
        queryParams.put("username", edPhoneNum.getText().toString());
        queryParams.put("password", editPass.getText().toString());
        queryParams.put("role", 2);
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .loginPost(JsonUtil.getBody(queryParams))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (JsonUtil.errorString(s).length() > 0)
                        return;
                    SettingUtil.getInstance().setLoggedInToken(JsonUtil.getJsonInfo(s));
                    SettingUtil.getInstance().setAccount(edPhoneNum.getText().toString());
                    CrashReport.setUserId(edPhoneNum.getText().toString());
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(MainActivity.class);
                }, ExceptionUtil::getExceptionInfo);
    }

    @SuppressLint("CheckResult")
    private void changePassFromServer() {
        HashMap<String, Object> queryParams = Util.getParams();
        queryParams.put("mobile", edPhoneNum.getText().toString());
        queryParams.put("code", editVCode.getText().toString());
        queryParams.put("password", editPass.getText().toString());
        queryParams.put("role", 2);

        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .usersPasswordPath(JsonUtil.getBody(queryParams))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (JsonUtil.errorString(s).length() > 0)
                        return;
                    Util.showToastLong("重置密码成功!");
                    // Only a response with an empty error string gets the toast and closes the
                    // screen, while request failures go to ExceptionUtil.getExceptionInfo.
                    finish();
                }, ExceptionUtil::getExceptionInfo);
    }

    //验证码倒计时处理
    public void countDown(final long time) {
        // intervalRange emits 0 through 60, starting at once and then once per second, and then
        // completes. With time 60 the button reads 60s, 59s … 0s. Only the label depends on time,
        // because the count is fixed at 61.
        mdDisposable = Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> {
                    btnVCode.setText(time - t + "s");
                })
                .doOnComplete(() -> {
                    // Completion re-enables the button that getFindPassFromServer disabled and
                    // replaces the countdown label.
                    btnVCode.setEnabled(true);
                    btnVCode.setText("重新获取验证码");
                }).subscribe();
    }

    @Override
    protected void unRegisterButterKnife() {
        // A new binding is created and immediately unbound, which nulls the bound view fields and
        // clears the four click listeners set by ForgetPassAct_ViewBinding.
        ButterKnife.bind(this).unbind();
    }

    @OnClick({R.id.txt_open_close_eyes, R.id.btn_login, R.id.txt_back, R.id.txt_not_received_v_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_open_close_eyes:
                // The first tap (flag false) masks the password and shows the closed-eye icon. The
                // next tap shows plain text with the open-eye icon, and taps alternate from there.
                if (showPassword) {
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.open_eyes);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.login_close_eyes);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                editPass.setSelection(editPass.getText().toString().length());
                showPassword = !showPassword;
                break;
            case R.id.btn_login:
                //找回密码
                if (Util.checkLoginInputText(edPhoneNum.getText().toString(), 4)
                        && Util.checkLoginInputText(editVCode.getText().toString(), 3)
                        && Util.checkLoginInputText(editPass.getText().toString(), 2)) {
                    // The reset is posted only when Util.checkLoginInputText accepts the phone
                    // (argument 4), the code (3) and the new password (2). The && chain stops at
                    // the first rejection.
                    changePassFromServer();
                }
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_not_received_v_code:
                // Only the negative action triggers PermissionUtil.callPhone, and other actions do
                // nothing in this callback.
                DialogUtil.showNormalDialogVCodePositive(this, "验证码有效期30分钟,如未收到请联系客服", (dialog, which) -> {
                    if (which == DialogAction.NEGATIVE)
                        PermissionUtil.callPhone("012345678901");
                });
                break;
        }
    }
}
