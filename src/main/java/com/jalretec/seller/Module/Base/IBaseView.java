/*
 * Generic contract for a screen driven by a presenter of type T. The view first receives its
 * presenter, is then told to refresh, show or hide loading, or show a network error, and it
 * supplies a lifecycle transformer for binding Rx streams.
 */
package com.jalretec.seller.Module.Base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView<T> {

    /**
     * 设置Presenter
     */
    void setPresenter(T presenter);

    /**
     * 刷新数据
     */
    void onRefresh();

    /**
     * 显示加载
     */
    void onShowLoading();

    /**
     * 隐藏加载
     */
    void onHideLoading();

    /**
     * 显示网络错误
     */
    void onShowNetError();

    /**
     * RxLift绑定
     */
    <T> LifecycleTransformer<T> bindToLife();
}
