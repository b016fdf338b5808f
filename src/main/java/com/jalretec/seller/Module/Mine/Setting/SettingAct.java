/*
 * Settings screen for the signed-in account. initView shows the stored account name and a masked
 * mobile number. The click handler closes the screen, opens one of five follow-up screens, or asks
 * for confirmation before logging out. Logout goes through deleteToken, which calls the server
 * and, only on an error-free reply, clears the cached settings, signs out of the NIM service,
 * finishes the activities and starts LoginAct.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Login.LoginAct;
import com.jalretec.seller.Module.Mine.Address.newAddressAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingAct extends BaseActivity {


  @BindView(R.id.txt_back)
  TextView txtBack;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rl_change_pass)
  RelativeLayout rlChangePass;
  @BindView(R.id.rl_bind_phone)
  RelativeLayout rlBindPhone;
  @BindView(R.id.rl_bind_email)
  RelativeLayout rlBindEmail;
  @BindView(R.id.rl_about)
  RelativeLayout rlAbout;
  @BindView(R.id.txt_quiet)
  TextView txtQuiet;
  @BindView(R.id.txt_bind_phone)
  TextView txtBindPhone;
  @BindView(R.id.txt_account)
  TextView txtAccount;
  @BindView(R.id.rl_address)
  RelativeLayout rl_address;

  @SuppressLint("CheckResult")
  private void deleteToken() {
    // The request runs on the io scheduler, and the reply is handled on the main thread because
    // the handler finishes activities and starts LoginAct. A thrown error goes to
    // ExceptionUtil.getExceptionInfo, and the user stays logged in.
    RetrofitFactory.getRetrofit().create(NormalApi.class)
        .deleteToken()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // A non-empty error string, already shown by errorString, leaves the user logged in.
          if (JsonUtil.errorString(response).length() > 0) {
            return;
          }
          // Local settings and the IM session are cleared before the activity stack is finished,
          // so LoginAct starts with no cached account left behind.
          SettingUtil.getInstance().clearSettingCache();
          NIMClient.getService(AuthService.class).logout();
          ActivityUtils.finishAllActivities(true);
          ActivityUtils.startActivity(LoginAct.class);
        }, ExceptionUtil::getExceptionInfo);
  }

  @Override
  protected void butterKnife() {
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    txtAccount.setText(SettingUtil.getInstance().getAccount());

    // Mask the middle four digits of an 11-digit mobile number
    String mobile = SettingUtil.getInstance().getMobile();
    // Only a value of exactly 11 characters is masked. For example, 12345678901 becomes "123" +
    // "****" + "8901" = 123****8901. Any other length, including an empty string, is shown
    // unchanged.
    if (mobile.length() == 11) {
      mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }
    txtBindPhone.setText(mobile);
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbar.setBackgroundColor(Color.WHITE);
    initToolBar(toolbar, false, "");
    txtTitle.setText("设置");

  }


  @OnClick({R.id.txt_back, R.id.rl_change_pass, R.id.rl_bind_phone, R.id.rl_bind_email, R.id.rl_about,
      R.id.txt_quiet,R.id.rl_address})
  public void onViewClicked(View view) {
    // clz is assigned only in the four navigation cases. Every other case returns first, so the
    // startActivity after the switch always has a class to start.
    Class clz;
    switch (view.getId()) {
      case R.id.txt_back:
        finish();
        return;
      case R.id.rl_change_pass:
        clz = ChangePassAct.class;
        break;
      case R.id.rl_bind_phone:
        clz = BindPhoneAct.class;
        break;
      case R.id.rl_bind_email:
        clz = BindEmailAct.class;
        break;
      case R.id.rl_address:
        clz = newAddressAct.class;
        break;
      case R.id.rl_about:
        clz = AboutUsAct.class;
        break;
      case R.id.txt_quiet:
        // Logout runs only for the positive action. Any other button leaves the session and the
        // screen as they are.
        DialogUtil.showNormalDialogPositive(this, "是否退出当前账号?", (dialog, which) -> {
          if (DialogAction.POSITIVE == which) {
            deleteToken();
          }
        });
        return;
      default:
        return;
    }
    ActivityUtils.startActivity(clz);
  }

  @Override
  protected void unRegisterButterKnife() {
    ButterKnife.bind(this).unbind();
  }
}
