/*
 * Version screen. onCreate binds the views, shows the installed version name and calls
 * buildConnect, which sends the app type, version code, version name and cached channel to the
 * server. An error-free reply is parsed into the inherited updateMap. checkVersion then uses its
 * update flag to show either the update button with the new version's notes, or an up-to-date
 * message. Pressing the button passes updateMap's url to updateAppVersion. After confirmation,
 * that method opens the app market when the url is empty, or starts a download, asking once more
 * first on a 4G connection.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Base.BaseVersionUpdateActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateVersionAct extends BaseVersionUpdateActivity {


  @BindView(R.id.txt_back)
  TextView txtBack;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.btn_update)
  Button btnUpdate;
  @BindView(R.id.txt_current_version)
  TextView txtCurrentVersion;
  @BindView(R.id.txt_is_new)
  TextView txtIsNew;
  @BindView(R.id.txt_update_title)
  TextView txtUpdateTitle;
  @BindView(R.id.txt_update_info)
  TextView txtUpdateInfo;

  /**
   * 检测版本
   */
  @SuppressLint("SetTextI18n")
  private void checkVersion() {
    // Reads the keys update and versionName, plus desc in the update branch. The else branch
    // leaves txtUpdateInfo as it was.
    if ((Boolean) updateMap.get("update")) {
      btnUpdate.setVisibility(View.VISIBLE);
      txtIsNew.setVisibility(View.GONE);
      txtUpdateTitle.setText(updateMap.get("versionName") + " 主要更新");
      txtUpdateInfo.setText(updateMap.get("desc").toString());
    } else {
      btnUpdate.setVisibility(View.GONE);
      txtIsNew.setVisibility(View.VISIBLE);
      txtUpdateTitle.setText(updateMap.get("versionName") + " 已经是最新版啦");
    }
  }

  /**
   * 版本更新
   */
  private void updateAppVersion(final String url) {
    DialogUtil.showNormalDialogPositive(this, "提示", "是否更新?", (dialog, which) -> {
      if (which == DialogAction.POSITIVE) {
        if (TextUtils.isEmpty(url)) {
          try {
            Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The market screen is started in its own task instead of on top of this activity's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          } catch (Exception e) {
            Util.showToastLong("您的手机没有安装Android应用市场");
          }
        } else {
          // A second confirmation is asked only on 4G. Any other connection state downloads right
          // after the first confirmation.
          if (NetworkUtils.is4G()) {
            DialogUtil.showNormalDialogPositive(this, "提示", "当前检测到是4G流量,是否继续更新?", (d, w) -> {
              if (w == DialogAction.POSITIVE) {
                startDownLoad(url, true);
              }
            });
          } else {
            startDownLoad(url, true);
          }
        }
      }
    });
  }


  @SuppressLint("CheckResult")
  @Override
  protected void buildConnect() {
    //请求网络检测版本
    Map<String, Object> map = new HashMap<>();
    map.put("appType", 2);
    // version is the integer version code and versionName the display name. channel is an empty
    // string when nothing is cached under "channel".
    map.put("version", AppUtils.getAppVersionCode());
    map.put("versionName", AppUtils.getAppVersionName());

    String channel = CacheMemoryUtils.getInstance().get("channel", "");
    map.put("channel", channel);
    RetrofitFactory.getRetrofit().create(NormalApi.class)
        .getAppStatus(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // Dropped at destroy, where the views the callback writes to are unbound.
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> {
          // A reply with an error string stops here, leaving updateMap and the views in their
          // previous state.
          if (JsonUtil.errorString(response).length() > 0) {
            return;
          }
          updateMap = JsonUtil.getAppUpdateInfo(response);
          checkVersion();
        }, ExceptionUtil::getExceptionInfo);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int layoutId() {
    return R.layout.activity_update_ver;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    toolbar.setBackgroundColor(Color.WHITE);
    initToolBar(toolbar, false, "");
    txtTitle.setText("版本");

    txtCurrentVersion.setText("v" + AppUtils.getAppVersionName());

    // buildConnect is called after ButterKnife.bind because its callback writes to the bound
    // views.
    buildConnect();
  }

  @Override
  protected void onDestroy() {
    ButterKnife.bind(this).unbind();
    super.onDestroy();
  }

  @OnClick({R.id.txt_back, R.id.btn_update})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_back:
        finish();
        break;
      case R.id.btn_update:
        // This requires updateMap to have been filled by a buildConnect reply that contains url,
        // since toString is called on that value. An empty url string leads to the market path in
        // updateAppVersion.
        updateAppVersion(updateMap.get("url").toString());
        break;
    }
  }
}
