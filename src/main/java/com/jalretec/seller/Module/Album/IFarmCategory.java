/*
 * Pairs the goods-list presenter with its view: the view's onLoadData builds the query, and the
 * presenter's doLoadData takes it as its first argument.
 */
package com.jalretec.seller.Module.Album;

import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

public interface IFarmCategory {

    interface Presenter extends IBasePresenter {

        void doShowNoMore();

        void doLoadMoreData();

        void doLoadData(Object... objects);
    }

    interface View extends IBaseListView<Presenter> {

        void onLoadData();

    }
}
