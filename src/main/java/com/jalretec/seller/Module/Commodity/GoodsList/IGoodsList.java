/*
 * Contract between the goods list screen and its presenter: the view can be told to start loading,
 * and the presenter loads, pages and delivers the goods items.
 */
package com.jalretec.seller.Module.Commodity.GoodsList;

import com.jalretec.seller.Bean.Goods.GoodsSpListBean;
import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

import java.util.List;

public interface IGoodsList {
    interface View extends IBaseListView<Presenter> {
        void onLoadData();
    }

    interface Presenter extends IBasePresenter {
        void doLoadData(Object... params);

        void doLoadMoreData();

        void doSetAdapter(List<GoodsSpListBean.DataBean.ListBean> listItems);

        void doShowNoMore();
    }
}
