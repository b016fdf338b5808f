/*
 * Declares the contract between an order list view and its presenter: the view is a base list view
 * bound to this presenter, which loads pages, appends orders and signals the end.
 */
package com.jalretec.seller.Module.Order.models;

import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

import java.util.List;

public interface IFarmOrderList {
    interface View extends IBaseListView<IFarmOrderList.Presenter> {
        void onLoadData();
    }

    interface Presenter extends IBasePresenter {
        void doLoadData(Object... params);

        void doLoadMoreData(); //上拉加载更多数据列表

        void doSetAdapter(List<TradeOrderBean.DataBean.ListBean> orderBeans);

        void doShowNoMore();
    }
}
