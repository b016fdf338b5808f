/*
 * Drives a phone-number registration screen. The user requests a verification code, then fills in
 * the code and a password. On submit the activity registers, logs in with the same phone and
 * password, and replaces every open activity with MainActivity. Each of the three server calls
 * builds a parameter map from Util.getParams, posts it as a JSON body on the io scheduler and
 * handles the reply on the main thread. A call stops silently when JsonUtil.errorString reports an
 * error. A successful code request disables the code button and starts a countdown, whose
 * disposable onDestroy releases.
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

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RegisterUserAct extends BaseActivity {
    private static final String TAG = "RegisterUserAct";
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.ed_phone_num)
    AppCompatEditText edPhoneNum;
    @BindView(R.id.btn_v_code)
    Button btnVCode;
    @BindView(R.id.txt_has_account)
    TextView txtHasAccount;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_open_close_eyes)
    TextView txtOpenCloseEyes;
    @BindView(R.id.edit_pass)
    AppCompatEditText editPass;
    @BindView(R.id.edit_v_code)
    AppCompatEditText editVCode;
    @BindView(R.id.txt_not_received_v_code)
    TextView txtNotReceivedVCode;
    /**
     * Decides which branch the next eye tap takes. It starts false, so the first tap applies the
     * masking transformation and only then flips to true.
     */
    private boolean showPassword = false;
    /**
     * Handle on the running countdown. It stays null until a code request succeeds, which is why
     * onDestroy checks it before disposing.
     */
    io.reactivex.disposables.Disposable mdDisposable;

    @SuppressLint("CheckResult")
    private void registerToServer() {
        // Sends the phone number as username along with the typed code and password. Role is fixed
        // at 2 in all three requests in this class.
        HashMap<String, Object> params = Util.getParams();
        params.put("username", edPhoneNum.getText().toString());
        params.put("code", editVCode.getText().toString());
        params.put("password", editPass.getText().toString());
        params.put("role", 2);

        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .usersRegPost(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A non-empty error string ends the handler, so login is attempted only after
                    // a registration reply without an error.
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    loginToServer();
                }, e -> {
                    // Failures go only to ExceptionUtil; no field or button state is changed here.
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    /**
     * Reached only from a successful registration reply. It reads the phone and password fields
     * again at call time, so it sends whatever they hold when the reply arrives.
     */
    @SuppressLint("CheckResult")
    private void loginToServer() {
        HashMap<String, Object> params = Util.getParams();
        params.put("username", edPhoneNum.getText().toString());
        params.put("password", editPass.getText().toString());
        params.put("role", 2);

        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .loginPost(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    // The token from the response body and the account are stored before
                    // navigation, so both are in place when MainActivity is started.
                    SettingUtil.getInstance().setLoggedInToken(JsonUtil.getJsonInfo(s));
                    SettingUtil.getInstance().setAccount(edPhoneNum.getText().toString());
                    // Tags crash reports with the phone number used to log in.
                    CrashReport.setUserId(edPhoneNum.getText().toString());
                    // Finishing every activity before starting MainActivity leaves no login or
                    // registration screen behind it on the back stack.
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(MainActivity.class);
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    /**
     * Shared click handler for five views, routed by id. The code button is not in this list; it
     * is wired separately in onCreate so it can be throttled.
     */
    @OnClick({R.id.btn_register, R.id.txt_back, R.id.txt_open_close_eyes, R.id.txt_has_account, R.id.txt_not_received_v_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Checks phone, code and password in that order, each with a different integer
                // argument. The first failing check ends the click without sending any request.
                if (!Util.checkLoginInputText(edPhoneNum.getText().toString(), 4))
                    return;
                if (!Util.checkLoginInputText(editVCode.getText().toString(), 3))
                    return;
                if (!Util.checkLoginInputText(editPass.getText().toString(), 2))
                    return;
                registerToServer();
                break;
            // Both the back text and the already-have-an-account link simply close this screen.
            case R.id.txt_back:
            case R.id.txt_has_account:
                finish();
                break;
            case R.id.txt_open_close_eyes:
                // Tracing from the initial false: the first tap masks the password and shows the
                // closed-eye icon, and the second tap reveals the text with the open-eye icon.
                if (showPassword) {//显示密码
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.open_eyes);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//隐藏密码
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.login_close_eyes);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor after the last character once the transformation changes.
                editPass.setSelection(editPass.getText().toString().length());//光标位置
                showPassword = !showPassword;//记住最后状态
                break;
            case R.id.txt_not_received_v_code:
                // Only the negative dialog action places a call to the support number; any other
                // action does nothing in this callback.
                DialogUtil.showNormalDialogVCodePositive(RegisterUserAct.this, "验证码有效期30分钟,如未收到请联系客服", (dialog, action) -> {
                    if (action == DialogAction.NEGATIVE) {
                        PermissionUtil.callPhone("000000000000");
                    }
                });
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        // btnVCode is used right after this call, so the view binding must already have happened
        // inside super.onCreate.
        super.onCreate(savedInstanceState);
        RxView
                .clicks(btnVCode)//点击防止抖动处理
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!Util.checkLoginInputText(edPhoneNum.getText().toString(), 4))
                        return;
                    getVCodeFromServer();
                });
    }

    @SuppressLint("CheckResult")
    private void getVCodeFromServer() {
        HashMap<String, Object> params = Util.getParams();
        params.put("mobile", edPhoneNum.getText().toString());
        params.put("role", 2);
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .codesRegPost(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    // The button stays disabled until the countdown's completion callback
                    // re-enables it.
                    btnVCode.setEnabled(false);
                    countDown(60);
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    public void countDown(long second) {
        // Emits 0 through 60, which is 61 values, one second apart and starting immediately; this
        // count does not depend on second. With second = 60 the label runs 60s, 59s, … 0s, then
        // completion restores the button.
        mdDisposable = Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//后台执行
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//前台执行
                .doOnNext(aLong -> {
                    btnVCode.setText((second - aLong) + "s");
                })
                .doOnComplete(() -> {
                    btnVCode.setEnabled(true);
                    btnVCode.setText("重新获取验证码");
                })
                .subscribe();
    }

    @Override
    protected void unRegisterButterKnife() {
        // Creates a fresh binding and clears it at once, which nulls the view fields and removes
        // the click listeners.
        ButterKnife.bind(this).unbind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown does not stop with the view, so disposing it ends further label updates
        // after destroy.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }

    @Override
    protected void initView() {
    }
}
