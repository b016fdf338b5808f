/*
 * Declares the notice list contract. The view adds onLoadData to the base list view, and the
 * presenter loads with positional arguments, loads further pages, hands notices to the view and
 * signals the end.
 */
package com.jalretec.seller.Module.Mine.Notice;

import com.jalretec.seller.Bean.Notice.Notice;
import com.jalretec.seller.Module.Base.IBaseListView;
import com.jalretec.seller.Module.Base.IBasePresenter;

import java.util.List;

public interface INotice {

    interface View extends IBaseListView<INotice.Presenter> {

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

        void doSetAdapter(List<Notice> notices);

        void doShowNoMore();
    }
}
