/*
 * Base activity for subclasses that supply a layout id and initView. onCreate sets the layout,
 * binds ButterKnife and wraps the activity in a LoadSir status layout before calling initView, so
 * bound views and loadService are ready inside initView. It also keeps at most one loading dialog
 * and holds RxBus observables registered under string tags, which subclasses release with the same
 * tag.
 */
package com.jalretec.seller.Module.Base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.CallBack.LoadingCallback;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.DialogUtil;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * 功能 : Activity基类(布局, 绑定控件, 加载状态页, 加载对话框, RxBus)
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected LoadService loadService;
    protected Observable<Object> observableObj;
    protected Observable<Integer> observable;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        butterKnife();
        // Built after binding and before initView, so initView can already show loading or error
        // pages; tapping the error page calls doRefresh.
        loadService = LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .build()
                .register(this, v -> doRefresh());
        initView();
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    /**
     * Empty hook called from onDestroy; subclasses override it to release their own bindings.
     */
    protected void unRegisterButterKnife() {
    }

    /**
     * 错误页点击重试
     */
    protected void doRefresh() {
        // The default retry only shows the content again; subclasses override it to reload data.
        loadService.showSuccess();
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
            // An empty title hides the title text; title must not be null, since its length is
            // read here.
            getSupportActionBar().setDisplayShowTitleEnabled(title.length() > 0);
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        // Dismissing first keeps at most one loading dialog, because the field is about to be
        // overwritten and would no longer reach the older one.
        dismissDialog();
        loadingDialog = DialogUtil.showLoadingDialog(this, "加载中...", cancelable);
    }

    public void dismissDialog() {
        DialogUtil.hideLoadingDialog(loadingDialog);
        loadingDialog = null;
    }

    protected void registerRxBus(String tag) {
        // Each call overwrites observableObj, so unRegisterRxBus can only release the observable
        // from the most recent registration.
        observableObj = RxBus.getInstance().register(tag);
    }

    protected void unRegisterRxBus(String tag) {
        RxBus.getInstance().unregister(tag, observableObj);
    }

    protected void registerRxBusInt(String tag) {
        observable = RxBus.getInstance().register(tag);
    }

    protected void unRegisterRxBusInt(String tag) {
        RxBus.getInstance().unregister(tag, observable);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        unRegisterButterKnife();
        super.onDestroy();
    }
}
