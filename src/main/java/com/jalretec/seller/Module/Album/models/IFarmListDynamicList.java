/*
 * Contract pairing a farm-news list screen with its presenter: the view asks for page one, and the
 * presenter loads pages, hands FarmDynamicBean list items to an adapter and signals when no
 * further page exists.
 */
package com.jalretec.seller.Module.Album.models;

import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

import java.util.List;

/**
 * 功能 : 农场动态列表的 View 与 Presenter 约定
 */
public interface IFarmListDynamicList {

    interface View extends IBaseListView<Presenter> {

        /**
         * 加载第一页数据
         */
        void onLoadData();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 加载数据, 第一个参数为请求参数 map
         */
        void doLoadData(Object... objects);

        /**
         * 加载更多数据
         */
        void doLoadMoreData();

        void doSetAdapter(List<FarmDynamicBean.DataBean.ListBean> list);

        void doShowNoMore();
    }
}
