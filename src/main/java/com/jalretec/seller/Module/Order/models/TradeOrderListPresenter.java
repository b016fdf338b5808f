/*
 * Pages through the order list for one status and feeds it to the view. doRefresh resets the
 * shared request map to page 1 and clears the accumulated list, doLoadMoreData bumps the page, and
 * both go through doLoadData. doLoadData fetches on the io thread, flattens the response into a
 * list and, on the main thread, appends it, reports no more or no data, or rolls the page back on
 * failure.
 */
package com.jalretec.seller.Module.Order.models;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.SettingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeOrderListPresenter implements IFarmOrderList.Presenter {
    private static final String TAG = "TradeOrderListPresenter";
    private List<TradeOrderBean.DataBean.ListBean> mOrderBeanList;
    private String status;

    private IFarmOrderList.View view;
    private HashMap<String, Object> data;
    private int page;
    private int page_size;


    private int orderStatus;

    /**
     * Leaves the map empty, so doRefresh or a doLoadData call with a filled map must come first:
     * doLoadData unboxes page, status and page_size from the map and throws on a missing key.
     */
    public TradeOrderListPresenter(IFarmOrderList.View view, int orderStatus) {
        this.orderStatus = orderStatus;
        data = new HashMap<>();
        mOrderBeanList = new ArrayList<>();
        page = 1;
        page_size = 10;
        this.view = view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void doLoadData(Object... params) {
        // A passed map replaces the stored one, and doLoadMoreData and the page rollback write
        // into it later.
        if (params != null && params.length > 0) {
            data = (HashMap<String, Object>) params[0];
        }
        page = (int) data.get("page");
        orderStatus = (int) data.get("status");
        page_size = (int) data.get("page_size");
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getOrderFarmer(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(orderBean -> {
                    status = String.valueOf(orderBean.getStatus());
                    List<TradeOrderBean.DataBean.ListBean> listBeans = new ArrayList<>();
                    if (status.equals("200") && orderBean.getData().getList() != null) {
                        SettingUtil.getInstance().setServerTime(orderBean.getDate());
                        return Observable.fromIterable(orderBean.getData().getList());
                    } else {
                        return Observable.fromIterable(listBeans);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hideLoading();
                    // A status error ends here after hiding the loader, leaving the current list
                    // untouched; a failed load-more gives its page back so the next one asks again.
                    if (!ExceptionUtil.getIsStatusError(status)) {
                        if (page > 1) {
                            data.put("page", --page);
                        }
                        return;
                    }
                    // Example: with 20 orders shown, an empty page 3 calls doShowNoMore, while an
                    // empty first load with nothing shown calls onNoData.
                    if (list.size() > 0) {
                        doSetAdapter(list);
                    } else {
                        //判断当前页面是否有数据
                        if (mOrderBeanList.size() > 0) {
                            doShowNoMore();
                        } else {
                            view.onNoData();
                        }
                    }
                }, throwable -> {
                    // hideLoading runs before the rollback, so it still sees the failed page: a
                    // failed page 2 hides the load-more footer, then page drops to 1 and the next
                    // doLoadMoreData asks for page 2 again.
                    hideLoading();
                    if (page > 1) {
                        data.put("page", --page);
                    }
                    ExceptionUtil.getExceptionInfo(throwable);
                });

    }

    @Override
    public void doLoadDataError() {

    }

    /**
     * Increments before loading, so from page 1 this requests page 2.
     */
    @Override
    public void doLoadMoreData() {
        data.put("page", ++page);
        doLoadData(data);
    }

    @Override
    public void doRefresh() {
        // Clearing first makes the new first page replace the old items instead of being appended
        // to them.
        mOrderBeanList.clear();
        data.put("page_size", page_size);
        data.put("page", 1);
        data.put("status", orderStatus);
        doLoadData(data);
    }

    @Override
    public void doSetAdapter(List<TradeOrderBean.DataBean.ListBean> orderBeans) {
        mOrderBeanList.addAll(orderBeans);
        view.setAdapter(mOrderBeanList);
    }

    /**
     * 显示没有更多数据，且当前页面还有其它数据
     */
    @Override
    public void doShowNoMore() {
        view.onShowNoMore();
    }

    /**
     * Page 1 means a full load or refresh and hides the main loader; any higher page is a
     * load-more and hides its footer.
     */
    private void hideLoading() {
        if (page > 1) {
            view.onHideLoadMore();
        } else {
            view.onHideLoading();
        }
    }
}
