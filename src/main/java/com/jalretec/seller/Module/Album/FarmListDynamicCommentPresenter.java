/*
 * Loads one page of comments for a farm dynamic and delivers them to an MvpView. doLoadData sends
 * the caller's parameter map through NormalApi on an IO thread. It rewrites each returned entry by
 * blanking empty values, re-serialising it and parsing it into a FarmNewsCommentBean. It then
 * gathers the results into one list and calls the view's showData on the main thread. The last
 * status and message seen are kept in fields so the error handler can report them.
 */
package com.jalretec.seller.Module.Album;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.farms.FarmNewsCommentBean;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FarmListDynamicCommentPresenter implements IFarmCategory.Presenter {

    private static final String TAG = "FarmListDynamicCommentPresenter";


    private MvpView mView;
    private List<FarmNewsCommentBean> listItems = new ArrayList<FarmNewsCommentBean>();
    private int curPage = 1;
    private String pageSize = "10";
    /**
     * The query of the last load, which load-more sends again with the next page.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Written inside the stream and read by the error consumer. Before the first response both are
     * null, and after a later failure they still hold the previous response's values.
     */
    private String message;
    private String status;
    Gson gson = new GsonBuilder().serializeNulls().create();

    public FarmListDynamicCommentPresenter(MvpView mView) {
        this.mView = mView;
    }

    //查询数据，请求服务器的数据
    @Override
    @SuppressLint("CheckResult")
    public void doLoadData(Object... object) {
        // Reuses the last query when called with no arguments; otherwise the first argument
        // must be a HashMap or the cast throws.
        if (object != null && object.length > 0) {
            params = (HashMap) object[0];
        }

        NormalApi normalApi = RetrofitFactory.getRetrofit().create(NormalApi.class);

        normalApi.getFarmNewsComment(params).subscribeOn(Schedulers.io())
                .flatMap(responseBean -> {

                        status = String.valueOf(responseBean.getStatus());
                        if(responseBean.getMessage() !=null) {
                            message = responseBean.getMessage().toString();
                        }
                        List<?> datalist = responseBean.getData().getList();

                        List<FarmNewsCommentBean> comments = new ArrayList<>();
                        for (int i = 0; i < datalist.size(); i++) {
                            // Each element is cast to a Map; a non-Map element throws outside the
                            // try below and ends the whole load in the error consumer.
                            Map map = (Map) datalist.get(i);
                            // Empty values become "" so the reparse yields empty strings instead
                            // of nulls; for example, a null username reaches the bean as "".
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                if (Util.isObjectEmpty(entry.getValue())) {
                                    entry.setValue("");
                                }
                            }
                            String commentJson = gson.toJson(map);
                            FarmNewsCommentBean comment;
                            // A record that fails to parse is logged and skipped, so one bad
                            // comment does not drop the page.
                            try {
                                //commentJson 为map转换为string的数据，直接解析
                                comment = gson.fromJson(commentJson, new TypeToken<FarmNewsCommentBean>() {
                                }.getType());
                                comments.add(comment);
                            } catch (Exception e) {
                                LogUtil.logi(TAG, "error msg" + e.getMessage());
                            }
                        }
                        // Re-emits the beans one by one so toList can collect them into a single
                        // list. An empty page yields an empty list rather than null, and on page 1
                        // the view then clears its rows.
                        return Observable.fromIterable(comments);


                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FarmNewsCommentBean>>() {
                    @Override
                    public void accept(List<FarmNewsCommentBean> commentList) {
                        doSetAdapter(commentList);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures go only to ExceptionUtil, with the last status and message;
                        // showData is not called on this path.
                        ExceptionUtil.getExceptionInfo(e, status, message);

                    }
                });

    }

    @Override
    public void doLoadMoreData() {
        curPage++;
        params.put("page", "" + curPage);
        doLoadData();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doShowNoMore() {
    }
    @Override
    public void doLoadDataError() {

    }
    /**
     * Passes the list straight to the view; this presenter keeps no copy.
     */
    public void doSetAdapter(List<FarmNewsCommentBean> list) {


        mView.showData(list);
    }


}
