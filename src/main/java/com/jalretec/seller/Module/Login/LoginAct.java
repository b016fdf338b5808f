/*
 * Runs the seller login screen: a tap on the login button chains four asynchronous steps, each
 * started from the success callback of the one before. The steps are the server login, the
 * user-profile fetch, registration with the instant-messaging service, and the NimUIKit login, and
 * only the last opens MainActivity. The fields loadingDialog and btnLogin are shared by all steps,
 * and every failure branch re-enables the button and hides the dialog, so the user can retry. The
 * same click handler also switches the API base domains, toggles password visibility, and opens
 * the register and forgot-password screens.
 */
package com.jalretec.seller.Module.Login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.WyObserverClient;
import com.jalretec.seller.WyServer.api.NimUIKit;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class LoginAct extends BaseActivity
{

    /**
     * Log tag for the messaging-login success and failure lines.
     */
    private static final String TAG = "LoginAct";
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.edit_pass)
    AppCompatEditText editPass;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_find_pass)
    TextView txtFindPass;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.txt_open_close_eyes)
    TextView txtOpenCloseEyes;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.float_menu)
    FloatingActionsMenu floatMenu;


    /**
     * Starts false, and each eye tap applies the look for the current value before flipping it. So
     * the first tap shows the closed-eye icon and masks the text, and the second tap reveals it.
     */
    private boolean showPassword = false;//是否可以看到密码
    /**
     * Filled from the most recent user-info response and passed to ExceptionUtil on error, so they
     * may still be null or hold values from an earlier attempt.
     */
    private String status, message;
    /**
     * Created in loginToServer and hidden by whichever later step finishes or fails, so it must
     * exist before any of the callbacks below run.
     */
    private Dialog loadingDialog;

    @SuppressLint("CheckResult")
    private void getUserInfo()
    {
        // Second step of the chain, called only after the login token is saved, since the request
        // is expected to be made as the logged-in user.
        RetrofitFactory.getRetrofit().create(NormalApi.class)
            .usersGET()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bean ->
            {
                // The status is kept as a string because ExceptionUtil checks it in that form.
                status = String.valueOf(bean.getStatus());
                if (bean.getMessage() != null)
                {
                    //把消息转为字符串
                    message = bean.getMessage().toString();
                }
                //判断状态码
                if (ExceptionUtil.getIsStatusError(status))
                {
                    // A true result from getIsStatusError is the path that continues the login:
                    // the profile fields are cached in SettingUtil and the chain moves on to
                    // messaging registration.
                    SettingUtil.getInstance()
                        .setNickName(bean.getData()
                            .getName());
                    SettingUtil.getInstance()
                        .setImgUser(bean.getData()
                            .getAvatar());
                    // The id is turned into a string by concatenating an empty string.
                    SettingUtil.getInstance()
                        .setUserId(bean.getData()
                            .getId() + "");
                    SettingUtil.getInstance()
                        .setMobile(bean.getData()
                            .getMobile());
                    //注册网易云
                    registerWy(bean.getData()
                        .getUsername());
                } else
                {
                    // A rejected status stops the chain here without a toast, leaving the button
                    // usable again.
                    btnLogin.setEnabled(true);
                    DialogUtil.hideLoadingDialog(loadingDialog);
                }
            }, throwable ->
            {
                btnLogin.setEnabled(true);
                DialogUtil.hideLoadingDialog(loadingDialog);
                // The network error is reported together with whatever status and message were
                // last stored.
                ExceptionUtil.getExceptionInfo(throwable, status, message);
            });
    }


    //登陆服务器
    @SuppressLint("CheckResult")
    private void loginToServer()
    {

        //显示对话框
        loadingDialog = DialogUtil.showLoadingDialog(LoginAct.this, "请稍后...", true);
        // Disabled until a step fails or the screen finishes, which blocks a second concurrent
        // login chain.
        btnLogin.setEnabled(false);
        // The body is Util.getParams() plus username, password, and a fixed role of 2, sent as
        // JSON through JsonUtil.getBody.
        HashMap<String, Object> params = Util.getParams();
        params.put("username", editAccount.getText()
            .toString());
        params.put("password", editPass.getText()
            .toString());
        params.put("role", 2);
        RetrofitFactory.getRetrofit()
            .create(NormalApi.class)
            .loginPost(JsonUtil.getBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response ->
            {
                //判断错误信息
                String error = JsonUtil.errorString(response);
                // A non-empty error string ends the chain, and no token is saved in that case.
                if (error.length() > 0)
                {
                    DialogUtil.hideLoadingDialog(loadingDialog);
                    btnLogin.setEnabled(true);
                    return;
                }

                //保存本地登陆成功信息
                SettingUtil.getInstance()
                    .setLoggedInToken(JsonUtil.getJsonInfo(response));
                // The account is read from the input field again when the response arrives, not
                // when the request was sent; after saving it, getUserInfo continues the chain.
                SettingUtil.getInstance()
                    .setAccount(editAccount.getText()
                        .toString());
                //获取用户信息
                getUserInfo();

            }, throwable ->
            {
                btnLogin.setEnabled(true);
                DialogUtil.hideLoadingDialog(loadingDialog);
                ExceptionUtil.getExceptionInfo(throwable);
            });
    }

    //登陆网易云
    private void loginWy(String account, String token)
    {
        //登陆网易云平台
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>()
        {
            @Override
            public void onSuccess(LoginInfo param)
            {
                Log.e(TAG, "登录网易云成功");
                // The returned messaging credentials are saved first, then the NimUIKit account is
                // set and the online-status observers are registered before data sync starts.
                SettingUtil.getInstance()
                    .setWYAccount(param.getAccount());
                SettingUtil.getInstance()
                    .setWYToken(param.getToken());
                //存储当前登陆的Account
                NimUIKit.setAccount(account);
                //需要注册 客户端在线状态监听
                WyObserverClient.registerWyClient();
                //设置用户在线状态
                WyObserverClient.registerUserOnlineStatus();
                //同步数据
                WyObserverClient.synchronousData(true);

                //进度框消失
                if (loadingDialog.isShowing())
                {
                    // The dialog is dismissed only if it is still showing, before the toast and
                    // navigation.
                    loadingDialog.dismiss();
                }
                Util.showToastLong("登录成功!");
                //跳转到首页
                ActivityUtils.startActivity(MainActivity.class);
                // Finishing removes the login screen, so Back from MainActivity does not return to
                // it.
                finish();
            }

            @Override
            public void onFailed(int code)
            {
                // Failure with an SDK error code only logs the code; the user sees a generic retry
                // toast.
                btnLogin.setEnabled(true);
                DialogUtil.hideLoadingDialog(loadingDialog);

                Log.e(TAG, "登录网易云失败:" + code);
                Util.showToastLong("登陆失败,请重试");
            }

            @Override
            public void onException(Throwable exception)
            {
                btnLogin.setEnabled(true);
                DialogUtil.hideLoadingDialog(loadingDialog);

                Log.e(TAG, "登录网易云失败:" + exception.getLocalizedMessage());
                Util.showToastLong("登陆失败,请重试");
            }
        });
    }

    /**
     * 注册网易云
     *
     * @param username 用户名
     */
    @SuppressLint("CheckResult")
    private void registerWy(String username)
    {
        // An empty or null username from the profile skips the registration request and fails the
        // login right away.
        if (!TextUtils.isEmpty(username))
        {
            HashMap<String, Object> params = Util.getParams();
            params.put("username", username);
            RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .registerWy(JsonUtil.getBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    //判断错误信息
                    String error = JsonUtil.errorString(response);
                    // A non-empty error string aborts before any messaging credentials are saved
                    // or used.
                    if (error.length()>0){
                        btnLogin.setEnabled(true);
                        DialogUtil.hideLoadingDialog(loadingDialog);
                        return;
                    }
                    //保存信息
                    JsonUtil.saveWyJsonInfo(response);

                    // loginWy reads the account and token back from SettingUtil rather than from
                    // this response.
                    Log.e(TAG, "注册网易云成功");


                    //登陆网易云
                    loginWy(SettingUtil.getInstance()
                        .getWYAccount(), SettingUtil.getInstance()
                        .getWYToken());
                }, throwable ->
                {
                    btnLogin.setEnabled(true);
                    DialogUtil.hideLoadingDialog(loadingDialog);
                    Util.showToastLong("登陆失败,请重试");
                });
        } else
        {
            btnLogin.setEnabled(true);
            DialogUtil.hideLoadingDialog(loadingDialog);
            Util.showToastLong("登陆失败,请重试");
        }
    }


    @Override
    protected int layoutId()
    {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_login;
    }

    @Override
    protected void butterKnife()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife()
    {
        ButterKnife.bind(this)
            .unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView()
    {
        // The back link and the floating menu start hidden, so the five domain-switch buttons
        // inside the menu are not shown on entry.
        txtBack.setVisibility(View.GONE);
        floatMenu.setVisibility(View.GONE);
    }



    /**
     * A single handler serves all ten bound views, branching on the clicked view id.
     */
    @OnClick({R.id.txt_register, R.id.txt_find_pass, R.id.btn_login, R.id.txt_open_close_eyes,R.id.txt_back,R.id.fl_btn_pro, R.id.fl_btn_uat, R.id.fl_btn_test,R.id.fl_btn_168,R.id.fl_btn_205})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.fl_btn_168:
                // Each switch button overwrites the two named domains, "PAYTON" and "JAVA", in
                // RetrofitUrlManager. The toast asks the user to leave the app and reopen it
                // before using the new servers.
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.168:8088/");
                Util.showToastLong("切换成功,按返回键退出APP再使用");
                break;
            case R.id.fl_btn_205:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.205:8088/");
                Util.showToastLong("切换成功,按返回键退出APP再使用");
                break;
            case R.id.fl_btn_pro:
                RetrofitUrlManager.getInstance().putDomain("PAYTON","https://admin.seller.example/");
                RetrofitUrlManager.getInstance().putDomain("JAVA","https://appservice.seller.example/");
                Util.showToastLong("切换成功,按返回键退出APP再使用");
                break;
            case R.id.fl_btn_uat:
                RetrofitUrlManager.getInstance().putDomain("PAYTON","https://uatadmin.seller.example/");
                RetrofitUrlManager.getInstance().putDomain("JAVA","https://uatappservice.seller.example/");
                Util.showToastLong("切换成功,按返回键退出APP再使用");
                break;
            case R.id.fl_btn_test:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.10:9088/");
                Util.showToastLong("切换成功,按返回键退出APP再使用");
                break;
            case R.id.txt_register:
                //注册页面
                ActivityUtils.startActivity(RegisterUserAct.class);
                break;
            case R.id.txt_find_pass://找回密码
                ActivityUtils.startActivity(ForgetPassAct.class);

                break;
            case R.id.btn_login://登陆
                // Only the account text and the number 4 are checked here; the password goes to
                // the server unchecked.
                if (Util.checkLoginInputText(editAccount.getText()
                    .toString(), 4))
                {
                    //请求后台登陆
                    loginToServer();

                }
                break;
            case R.id.txt_open_close_eyes://是否开启密码
                if (showPassword)
                {
                    // HideReturnsTransformationMethod shows the password in plain text, and
                    // PasswordTransformationMethod masks it with dots.
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.open_eyes);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else
                {
                    txtOpenCloseEyes.setBackgroundResource(R.mipmap.login_close_eyes);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());// 不可见
                }
                // Changing the transformation method can reset the cursor, so it is moved back
                // after the last character.
                editPass.setSelection(editPass.getText()
                    .toString()
                    .length());

                showPassword = !showPassword;
                break;
            case R.id.txt_back:
                // txtBack is hidden in initView, so this case only runs if something makes it
                // visible again.
                finish();
                break;

        }
    }


}
