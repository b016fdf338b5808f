/*
 * Declares the contract between the after-sale list fragment and its presenter. The view adds
 * onLoadData to the base list view, and the presenter takes positional load arguments, loads more,
 * and pushes rows or a no-more signal back.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

import java.util.List;

public interface IAfterSale {

    interface View extends IBaseListView<Presenter> {

        void onLoadData();
    }


    interface Presenter extends IBasePresenter {


        /**
         * Explain 加载数据
         */
        void doLoadData(Object... params);

        /**
         * Explain 加载更多数据
         */
        void doLoadMoreData();

        void doSetAdapter(List<AfterSaleList.DataBean.ListBean> orderLists);

        void doShowNoMore();
    }
}
