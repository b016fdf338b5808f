/*
 * Lets a signed-in user change the account password from three password fields, an eye toggle and
 * a save button. The eye toggle masks or reveals all three fields together. Save runs two input
 * checks, and only when both pass does changePass send the old and new password in one request. A
 * successful answer ends the session: the settings cache is cleared, the NIM client logs out, all
 * activities are finished and the login screen is started, so the user must sign in again.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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

import java.util.HashMap;

public class ChangePassAct extends BaseActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_old_pass)
    AppCompatEditText edOldPass;
    @BindView(R.id.txt_eyes)
    TextView txtEyes;
    @BindView(R.id.ed_new_pass)
    AppCompatEditText edNewPass;
    @BindView(R.id.ed_new_pass_accept)
    AppCompatEditText edNewPassAccept;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Starts false; each eye click applies one look to all three fields and then flips it, so it
     * is true right after the fields were masked and false right after they were revealed.
     */
    private boolean showPassword = false;

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound here, before the toolbar and title are touched, since the bound
        // fields are null until then.
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("修改密码");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // Makes a new binding and unbinds it at once; as ChangePassAct_ViewBinding.unbind shows,
        // that sets the eight view fields to null and clears the three click listeners.
        ButterKnife.bind(this).unbind();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @OnClick({R.id.txt_back, R.id.txt_eyes, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_eyes:
                // With the flag true the fields get plain text and the open-eye icon; with it
                // false they are masked and get the closed-eye icon.
                if (showPassword) {
                    txtEyes.setBackgroundResource(R.mipmap.open_eyes);
                    edOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Each setSelection puts the cursor back at the end of that field's text after
                    // its transformation method changes.
                    edOldPass.setSelection(edOldPass.getText().toString().length());
                    edNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edNewPass.setSelection(edNewPass.getText().toString().length());
                    edNewPassAccept.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edNewPassAccept.setSelection(edNewPassAccept.getText().toString().length());
                } else {
                    txtEyes.setBackgroundResource(R.mipmap.login_close_eyes);
                    edOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edOldPass.setSelection(edOldPass.getText().toString().length());
                    edNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edNewPass.setSelection(edNewPass.getText().toString().length());
                    edNewPassAccept.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edNewPassAccept.setSelection(edNewPassAccept.getText().toString().length());
                }
                showPassword = !showPassword;
                break;
            case R.id.btn_save:
                // The && short-circuits, so the new-password check runs only once the old-password
                // check passes; if either fails nothing is sent.
                if (Util.checkLoginInputText(edOldPass.getText().toString(), 8)
                        && Util.checkNewPassInput(edNewPass.getText().toString(), edNewPassAccept.getText().toString())) {
                    changePass();
                }
                break;
        }
    }

    /**
     * The Disposable returned by subscribe is not kept; the annotation silences the lint check
     * that flags the dropped result.
     */
    @SuppressLint("CheckResult")
    private void changePass() {
        HashMap<String, Object> params = Util.getParams();
        // The new password is read from the confirmation field edNewPassAccept, not from
        // edNewPass.
        params.put("password",edNewPassAccept.getText().toString());
        params.put("old_password",edOldPass.getText().toString());
        // The request runs on the IO scheduler and its answer is handled on the main thread, where
        // the toast and activity calls run.
        RetrofitFactory.getRetrofit().create(NormalApi.class).usersPath(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-empty error string ends the handler here, so the user stays signed in
                    // on this screen.
                    if (JsonUtil.errorString(response).length() > 0) {
                        return;
                    }
                    Util.showToastLong("修改密码成功!");
                    // The local settings are cleared and the NIM client logged out before the
                    // activities close and the login screen opens.
                    SettingUtil.getInstance().clearSettingCache();
                    NIMClient.getService(AuthService.class).logout();
                    ActivityUtils.finishAllActivities(true);
                    ActivityUtils.startActivity(LoginAct.class);
                }, throwable -> {
                    // A failed request only goes to ExceptionUtil; the screen stays open and the
                    // fields keep their text.
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }


}
