/*
 * Loads pages of goods for one category from the server and pushes the growing list to an
 * IGoodsList.View. doLoadData records page, size and category, builds the query and unwraps the
 * response on an io thread. On the main thread it then appends the page to listItems and passes
 * the entire list to the view. doLoadMoreData and doRefresh reuse doLoadData with the next or the
 * first page. The status, message and isEnd fields are written inside the stream and read later by
 * the subscriber and by doLoadMoreData.
 */
package com.jalretec.seller.Module.Commodity.GoodsList;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.Goods.GoodsSpListBean;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsListPresenter implements IGoodsList.Presenter {

    private static final String TAG = "AfterSaleListPresenter";
    private IGoodsList.View view;
    private boolean isEnd;
    private int page, pageSize, status;
    private String category, message;

    private List<GoodsSpListBean.DataBean.ListBean> listItems = new ArrayList<>();


    public GoodsListPresenter(IGoodsList.View view) {
        this.page = 1;
        this.pageSize = 10;
        this.category = "";
        this.view = view;
    }

    //选择连接的接口
    private Observable<GoodsSpListBean> buildConnect(int page, int pageSize) {
        HashMap<String, Object> queryParams = Util.getParams();
        //添加分页参数
        queryParams.put("page", page);
        queryParams.put("pageSize", pageSize);

        // Category "2" sends status 2, "3" sends status 1, and any other category sends no status
        // parameter.
        if (category.equals("2"))
            queryParams.put("status", 2);
        else if (category.equals("3"))
            queryParams.put("status", 1);
        return RetrofitFactory.getRetrofit().create(NormalApi.class).getGoodsSpList(queryParams);
    }

    @Override
    @SuppressLint("CheckResult")
    public void doLoadData(Object... params) {
        page = (Integer) params[0];
        pageSize = (Integer) params[1];
        category = params[2].toString();

        //列表超过150条时清空
        if (listItems.size() > 150) {
            // Once more than 150 items have accumulated, the next load starts from an empty list.
            // With pages of 10, 160 items exist after page 16, so loading page 17 clears the list
            // and only that page is shown.
            listItems.clear();
        }

        buildConnect(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(response -> {
                    List<GoodsSpListBean.DataBean.ListBean> list = new ArrayList<>();
                    status = response.getStatus();
                    if (null != response.getMessage())
                        message = response.getMessage().toString();
                    // A non-200 status yields an empty page and leaves isEnd unchanged. A 200 with
                    // no items sets isEnd, so later load-more calls show the no-more state instead
                    // of requesting.
                    if (status == 200) {
                        list = response.getData().getList();
                        isEnd = list.size() == 0;
                        return Observable.fromIterable(list);
                    } else {
                        return Observable.fromIterable(new ArrayList<>());
                    }
                }).toList()
                .compose(view.bindToLife())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageItems -> {
                    // Nothing reaches the view when ExceptionUtil.getIsStatusError returns false
                    // for the status recorded upstream.
                    if (!ExceptionUtil.getIsStatusError(status))
                        return;
                    if (pageItems.size() > 0) {
                        listItems.addAll(pageItems);
                        doSetAdapter(listItems);
                    } else {
                        // An empty page shows the no-more footer if earlier pages exist, otherwise
                        // the empty-list state.
                        if (listItems.size() > 0) {
                            doShowNoMore();
                        } else {
                            view.onNoData();
                        }
                    }

                }, throwable -> {
                    ExceptionUtil.getExceptionInfo(throwable, String.valueOf(status), message);
                    doLoadDataError();
                });

    }

    @Override
    public void doLoadDataError() {
        view.onShowNetError();
    }

    @Override
    public void doLoadMoreData() {
        if (isEnd) {
            doShowNoMore();
        } else {
            // The pre-increment makes the request use the next page, and it also leaves page
            // advanced for the page > 1 check in doSetAdapter.
            doLoadData(++page, pageSize, category);
        }
    }

    @Override
    public void doRefresh() {
        // Clearing first keeps a refresh from appending page 1 onto the old pages.
        listItems.clear();
        doLoadData(1, 10, category);
    }

    @Override
    public void doSetAdapter(List<GoodsSpListBean.DataBean.ListBean> listItems) {
        view.setAdapter(listItems);

        if (page > 1) {
            //如果是加载加载更多,则停止加载
            view.onHideLoadMore();
        } else {
            //不是,则隐藏加载页
            view.onHideLoading();
        }
    }

    @Override
    public void doShowNoMore() {
        view.onShowNoMore();
    }

}
