/*
 * Smallest presenter contract: views call it to start a refresh or to report that loading data
 * failed.
 */
package com.jalretec.seller.Module.Base;

public interface IBasePresenter {

    /**
     * 刷新
     */
    void doRefresh();

    /**
     * 加载数据错误
     */
    void doLoadDataError();
}
