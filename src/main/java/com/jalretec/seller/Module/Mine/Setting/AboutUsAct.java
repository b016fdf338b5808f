/*
 * Shows the About screen: the app version name, the current cache size, and rows that clear the
 * cache, start a support call, or open UpdateVersionAct. The cache and call rows share one path.
 * Each case sets a prompt and a dialog callback, then a single DialogUtil confirmation runs the
 * action only when the positive button is chosen. layoutId names the layout, and butterKnife binds
 * the annotated fields before they are used.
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
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.CacheDataManager;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

/**
 * @Title: AboutUsAct
 * @Package com.jalretec.seller.Module.Mine.Setting
 */
public class AboutUsAct extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.txt_current_version)
    TextView txtCurrentVersion;

    @Override
    protected int layoutId() {
        return R.layout.activity_about_us;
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
    @SuppressLint("SetTextI18n")
    protected void initView() {
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtCurrentVersion.setText(AppUtils.getAppVersionName());
        txtTitle.setText("关于");
        try {
            // If reading the cache size throws, the error is swallowed and the label keeps its
            // layout text.
            txtCache.setText(CacheDataManager.getTotalCacheSize(BaseApplication.AppContext));
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.rl_call, R.id.rl_cache, R.id.rl_rank, R.id.rl_version, R.id.txt_back})
    public void onViewClicked(View view) {
        MaterialDialog.SingleButtonCallback callback;
        String content;
        // Cases that need no confirmation return early. Only rl_cache and rl_call break out to the
        // shared dialog, which also leaves content and callback definitely assigned at that call.
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                return;
            case R.id.rl_cache:
                content = "是否清除缓存?";
                callback = (dialog, which) -> {
                    try {
                        if (which == DialogAction.POSITIVE) {
                            // Clears first, then shows the toast and reads the size again so the
                            // label shows what is left. An exception at any step silently skips
                            // the remaining steps.
                            CacheDataManager.clearAllCache(BaseApplication.AppContext);
                            Util.showToastLong("清除缓存成功");
                            txtCache.setText(CacheDataManager.getTotalCacheSize(BaseApplication.AppContext));
                        }
                    } catch (Exception e) {
                    }
                };
                break;
            case R.id.rl_call:
                content = "是否联系客户申诉?";
                callback = (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        PermissionUtil.callPhone("055512345678");
                    }
                };
                break;
            case R.id.rl_rank:
                // rl_rank has a click binding but no action.
                return;
            case R.id.rl_version:
                ActivityUtils.startActivity(UpdateVersionAct.class);
                return;
            default:
                return;
        }
        // Reached only from rl_cache or rl_call, with the prompt and callback chosen by the
        // switch.
        DialogUtil.showNormalDialogPositive(this, content, callback);
    }

    @Override
    protected void unRegisterButterKnife() {
        // Binds again only to unbind. The new binding's unbind nulls the bound fields and sets
        // each clickable view's listener to null, so no row reacts afterwards.
        ButterKnife.bind(this).unbind();
    }

}
