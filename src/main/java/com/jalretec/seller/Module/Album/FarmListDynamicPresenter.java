/*
 * Loads a paged list of farm news for a view. doRefresh and doLoadMoreData write the page into the
 * shared request map and call doLoadData, which sends that map, keeps a response's items only when
 * its status is 200, and appends them to listItems, the list the view is given. The page field and
 * the map's page must stay in step: hideLoading picks the load-more or the full loading indicator
 * from it, and a failed load-more rolls both back.
 */
package com.jalretec.seller.Module.Album;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Module.Album.models.IFarmListDynamicList;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FarmListDynamicPresenter implements IFarmListDynamicList.Presenter {

    private static final String TAG = "FarmListDynamicPresenter";


    /**
     * doLoadData needs Integer values under "page" and "page_size" in this map, or its casts fail.
     */
    private HashMap<String, Object> data = new HashMap<>();
    private List<FarmDynamicBean.DataBean.ListBean> listItems = new ArrayList<>();
    private IFarmListDynamicList.View view;
    private int page = 1;
    private int page_size = 10;
    private String status;


    public FarmListDynamicPresenter(IFarmListDynamicList.View _view) {
        view = _view;
    }

    private void hideLoading() {
        if (page > 1) {
            view.onHideLoadMore();
        } else {
            view.onHideLoading();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void doLoadData(Object... objects) {
        // A passed map replaces the stored one, so later load-more calls keep sending the caller's
        // filters.
        if (objects != null && objects.length > 0) {
            data = (HashMap<String, Object>) objects[0];
        }
        page = (int) data.get("page");
        page_size = (int) data.get("page_size");
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getFarmNews(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(farmDynamicBean -> {
                    status = String.valueOf(farmDynamicBean.getStatus());
                    List<FarmDynamicBean.DataBean.ListBean> empty = new ArrayList<>();
                    // A non-200 status or a missing list gives an empty list, not an error, so the
                    // subscriber still runs and hides the indicator.
                    if (status.equals("200")&&farmDynamicBean.getData().getList()!=null) {
                        return Observable.fromIterable(farmDynamicBean.getData().getList());
                    } else {
                        return Observable.fromIterable(empty);
                    }
                }).toList()//可以再此设置数据过滤条件
                .compose(view.bindToLife())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBeans -> {
                    hideLoading();
                    // Goes on only when the util returns true for the saved status.
                    if (!ExceptionUtil.getIsStatusError(status)) {
                        return;
                    }
                    // Empty after earlier pages means the end was reached, e.g. page 3 returning
                    // nothing with 20 items shown; empty with nothing shown means there is no
                    // data.
                    if (listBeans.size() > 0) {
                        doSetAdapter(listBeans);
                    } else {
                        if (listItems.size() > 0) {
                            doShowNoMore();
                        } else {
                            view.onNoData();
                        }
                    }
                }, throwable -> {
                    // Network or parse failures hide the indicator and keep the list; a failed
                    // load-more goes back to the last loaded page, so the next one asks again.
                    hideLoading();
                    if (page > 1) {
                        data.put("page", --page);
                    }
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    @Override
    public void doLoadDataError() {
        view.onNoData();
    }

    @Override
    public void doLoadMoreData() {
        // The page is pre-incremented into the shared map; a failed request sets it back.
        data.put("page", ++page);
        doLoadData(data);
    }

    @Override
    public void doRefresh() {
        // Clearing first stops page 1 being appended after old pages; page_size reuses the last
        // value read from the map, 10 until a map sets it.
        listItems.clear();
        data.put("page_size", page_size);
        data.put("page", 1);
        doLoadData(data);
    }

    @Override
    public void doSetAdapter(List<FarmDynamicBean.DataBean.ListBean> list) {
        listItems.addAll(list);
        view.setAdapter(listItems);
    }

    @Override
    public void doShowNoMore() {
        view.onShowNoMore();
    }
}
