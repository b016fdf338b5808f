/*
 * Fragment base that defers loading until the page is both visible to the user and its activity is
 * created. onActivityCreated and setUserVisibleHint both call prepareFetchData, which runs
 * fetchData once per view. onCreateView inflates the layout, calls setPresenter(null), binds
 * views, runs initView and initData, then wraps the root in a LoadSir layout whose retry goes to
 * onRefresh. Destroying the view resets both flags so a new view loads again, and bindToLife ends
 * Rx streams when the view is destroyed.
 */
package com.jalretec.seller.Module.Base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.CallBack.LoadingCallback;
import com.jalretec.seller.RxBus;

import butterknife.Unbinder;
import io.reactivex.Observable;

/**
 * 功能 : 懒加载Fragment基类, 第一次对用户可见时才调用fetchData()
 */
public abstract class LazyLoadFragment<T> extends RxFragment implements IBaseView<T> {

    protected Unbinder unbinder;
    protected T presenter;
    protected LoadService loadService;
    protected Observable<Object> observable;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId(), container, false);
        // Called with null before binding and initView, so whatever an override sets up there
        // exists before initView and initData run.
        setPresenter(null);
        butterKnife(rootView);
        initView(rootView);
        initData();
        loadService = LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .build()
                .register(rootView, v -> onRefresh());
        // Returns the LoadSir wrapper instead of rootView, so the loading and error pages can take
        // the content's place.
        return loadService.getLoadLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; isViewInitiated then holds fetchData back
        // until onActivityCreated.
        prepareFetchData();
    }

    private void prepareFetchData() {
        // Example: hint true arrives first and is skipped; onActivityCreated sets isViewInitiated
        // and fetchData runs; a later hint true is skipped because isDataInitiated is set.
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        unRegisterButterKnife();
        // Both flags reset so the next view's onActivityCreated fetches again.
        isViewInitiated = false;
        isDataInitiated = false;
        super.onDestroyView();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Ends bound streams at DESTROY_VIEW rather than DESTROY, matching the lifetime of the
        // views and loadService they update.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    protected void registerRxBus(String tag) {
        observable = RxBus.getInstance().register(tag);
    }

    protected void unRegisterRxBus(String tag) {
        RxBus.getInstance().unregister(tag, observable);
    }

    protected abstract int layoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    public abstract void fetchData();

    protected abstract void butterKnife(View rootView);

    protected abstract void unRegisterButterKnife();
}
