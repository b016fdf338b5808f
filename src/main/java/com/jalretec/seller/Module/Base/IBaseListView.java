/*
 * Extends the base view contract with list-only callbacks: showing an empty state, handing over
 * data for the adapter, and ending or exhausting load-more. The base methods are re-declared here
 * without changing their signatures.
 */
package com.jalretec.seller.Module.Base;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public interface IBaseListView<T> extends IBaseView<T> {

    /**
     * 没有数据，显示数据为空
     */
    void onNoData();

    /**
     * 设置适配器
     */
    void setAdapter(List<?> list);

    /**
     * 请求没有更多数据
     */
    void onShowNoMore();

    /**
     * 隐藏加载更多
     */
    void onHideLoadMore();

    @Override
    void setPresenter(T presenter);

    @Override
    void onRefresh();

    @Override
    void onShowLoading();

    @Override
    void onHideLoading();

    @Override
    void onShowNetError();

    @Override
    <T> LifecycleTransformer<T> bindToLife();
}
