/*
 * Fetches after-sale rows page by page and keeps every row loaded so far in listItems, which it
 * hands whole to the view. doLoadData stores the page, size, status filter and farm id in fields,
 * and buildConnect reads them into the request. The reply is unpacked on an io thread and
 * delivered on the main thread. doLoadMoreData and doRefresh reuse the stored filter.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AfterSaleListPresenter implements IAfterSale.Presenter {

    private static final String TAG = "AfterSaleListPresenter";
    /**
     * order_status is the filter sent to the server; status holds the status code of the latest
     * reply, written while unpacking and read again when results arrive.
     */
    private int order_status;
    private int status;
    private IAfterSale.View view;
    private List<AfterSaleList.DataBean.ListBean> listItems;
    /**
     * Set to true when a reply holds an empty list; doLoadMoreData then shows no-more instead of
     * fetching.
     */
    private boolean isEnd;

    private int page = 1;
    private int pageSize = 10;
    private int farm_id;

    AfterSaleListPresenter(IAfterSale.View viewInstance) {

        listItems = new ArrayList<>();
        view = viewInstance;
    }

    private Observable<AfterSaleList> buildConnect(int page, int size) {

        HashMap<String, Object> params = Util.getParams();
        params.put("page", page);
        params.put("page_size", size);
        params.put("status", order_status);
        params.put("farm_id", farm_id);

        return RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .tradeAfterMarketGet(params);
    }

    @Override
    @SuppressLint("CheckResult")
    public void doLoadData(Object... params) {

        page = (int) params[0];
        pageSize = (int) params[1];
        order_status = (int) params[2];
        farm_id = (int) params[3];
        // A fifth argument of 0 clears the collected rows before the fetch; any other value, or no
        // fifth argument, keeps them.
        if (params.length > 4)
            if ((int) params[4] == 0)
                listItems.clear();

        // Once more than 150 rows are held, the list starts over. With 10-row pages, 160 rows are
        // held after page 16, so loading page 17 starts from empty.
        if (listItems.size() > 150) {
            listItems.clear();
        }

        buildConnect(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(afterSaleList -> {

                    List<AfterSaleList.DataBean.ListBean> listArrayList = new ArrayList<>();
                    status = afterSaleList.getStatus();
                    // A null message, a status other than 200 or a null list each yield an empty
                    // stream, which the subscriber treats like an empty page.
                    if (afterSaleList.getMessage() != null && status == 200) {
                        if (afterSaleList.getData().getList() != null) {

                            List<AfterSaleList.DataBean.ListBean> list = afterSaleList.getData().getList();
                            isEnd = list.size() == 0;
                            return Observable.fromIterable(list);
                        }
                    }
                    return Observable.fromIterable(listArrayList);
                })
                .toList()
                .compose(view.bindToLife())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(afterSaleListDatas -> {
                    // Rows are handled only when getIsStatusError accepts the stored reply status;
                    // otherwise the result is dropped.
                    if (!ExceptionUtil.getIsStatusError(status))
                        return;
                    if (afterSaleListDatas.size() > 0) {
                        // A first page replaces the list, so a refresh answered while the lazy
                        // first load is still on its way does not list the rows twice.
                        if (page == 1)
                            listItems.clear();
                        listItems.addAll(afterSaleListDatas);
                        doSetAdapter(listItems);
                    } else {
                        // An empty reply after earlier rows means the end was reached; with
                        // nothing collected, the view shows its empty state instead.
                        if (listItems.size() > 0)
                            doShowNoMore();
                        else view.onNoData();
                    }
                }, throwable -> {
                    // Hides whichever spinner the failed request started: the load-more one for
                    // later pages, the main loading view for page 1.
                    if (page > 1)
                        view.onHideLoadMore();
                    else view.onHideLoading();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    @Override
    public void doLoadMoreData() {

        // ++page moves the field before doLoadData stores it again, so a list at page 1 asks for
        // page 2.
        if (isEnd) doShowNoMore();
        else doLoadData(++page, pageSize, order_status, farm_id);
    }

    @Override
    public void doRefresh() {

        listItems.clear();
        // The list was just emptied, so the fifth argument 1 asks for no second clear.
        doLoadData(1, 10, order_status, farm_id, 1);
    }

    @Override
    public void doLoadDataError() {

        view.onShowNetError();
    }

    @Override
    public void doSetAdapter(List<AfterSaleList.DataBean.ListBean> orderLists) {
        if (page > 1)
            view.onHideLoadMore();
        else view.onHideLoading();
        view.setAdapter(orderLists);

    }

    @Override
    public void doShowNoMore() {

        view.onShowNoMore();
    }
}
