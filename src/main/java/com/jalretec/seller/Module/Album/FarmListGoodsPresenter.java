/*
 * Fetches a page of goods and turns each raw item into a FarmListGoodsBean before handing the list
 * to the view. doLoadData sends the given map, or an empty one, and in the flatMap nulls every
 * value the util counts as empty, serializes the item back to JSON and parses it into the bean; an
 * item that fails to parse is logged and dropped. The collected list goes to view.setAdapter
 * followed by onHideLoading, and any error is reported with the status and message saved from the
 * last response.
 */
package com.jalretec.seller.Module.Album;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.ResponseBean;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmListGoodsPresenter implements IFarmCategory.Presenter {

    private static final String TAG = "FarmListGoodsPresenter";

    private List<FarmListGoodsBean> listItems = new ArrayList<>();
    private IFarmCategory.View view;
    private int curPage = 1;
    private String pageSize = "10";
    /**
     * Written on the io thread inside the flatMap and read in the error handler, so they hold the
     * values of the most recent response that reached the flatMap.
     */
    private String status;
    private String message;
    Gson gson = new GsonBuilder().serializeNulls().create();

    public FarmListGoodsPresenter(IFarmCategory.View _view) {
        view = _view;
    }

    @Override
    public void doLoadData(Object... objects) {
         Map<String, String> defparams = new HashMap<>();

        // With no argument the empty defparams map is sent, so the request carries no page or
        // farm.
        HashMap<String, String> params = objects != null && objects.length > 0 ? (HashMap<String, String>) objects[0] : (HashMap<String, String>) defparams;
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getGoods(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<ResponseBean, ObservableSource<FarmListGoodsBean>>() {
                    @Override
                    public ObservableSource<FarmListGoodsBean> apply(
                            ResponseBean goodsBaseBean) {
                        status = String.valueOf(goodsBaseBean.getStatus());
                        if (goodsBaseBean.getMessage() != null) {
                            message = goodsBaseBean.getMessage().toString();
                        }
                        // A null data object or list throws here, and the exception reaches the
                        // error handler below instead of the view.
                        List<?> itemList = goodsBaseBean.getData().getList();

                        List<FarmListGoodsBean> itemLists = new ArrayList();
                        for (int i = 0; i < itemList.size(); i++) {
                            // Each element is expected to be an untyped map; any other type throws
                            // ClassCastException, which also goes to the error handler.
                            Map<?, ?> item = (Map<?, ?>) itemList.get(i);
                            for (Map.Entry<?, ?> entry : item.entrySet()) {
                                // Values the util treats as empty are written as null by the
                                // serializeNulls Gson, so the field keeps its default on parsing.
                                if (Util.isObjectEmpty(entry.getValue())) {
                                    ((Map.Entry<Object, Object>) entry).setValue(null);
                                }
                            }
                            String itemJson = gson.toJson(item);
                            try {
                                itemLists.add(gson.fromJson(itemJson, new TypeToken<FarmListGoodsBean>() {
                                }.getType()));
                            } catch (Exception e) {
                                LogUtil.logi(TAG, "error msg" + e.getMessage());
                            }
                        }
                        return Observable.fromIterable(itemLists);
                    }
                }).toList()//可以再此设置数据过滤条件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FarmListGoodsBean>>() {
                    @Override
                    public void accept(List<FarmListGoodsBean> goodsList) {
                        // Called even for an empty list, so the view is updated and its loading
                        // indicator hidden either way.
                        doSetAdapter(goodsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ExceptionUtil.getExceptionInfo(throwable, status, message);
                    }
                });
    }

    @Override
    public void doLoadDataError() {
    }

    @Override
    public void doLoadMoreData() {
        // curPage is only counted here; it is not put into any request, and doLoadData is called
        // with no argument.
        curPage++;
        doLoadData();
    }

    @Override
    public void doRefresh() {
    }

    public void doSetAdapter(List<FarmListGoodsBean> list) {
        view.setAdapter(list);
        view.onHideLoading();
    }

    @Override
    public void doShowNoMore() {
    }

}
