/*
 * Sends address, delivery-list and take-code requests through a NormalApi built from
 * RetrofitFactory, running each on the RxJava io scheduler and handing its outcome to an
 * ObjectCallBack on the Android main thread. Most methods judge success by passing the response
 * status to ExceptionUtil.getIsStatusError, while postValidateTakeCode checks JsonUtil.errorString
 * on the raw string instead. The list methods turn the response data into one List with flatMap
 * and toList, saving the status in a one-element array because only the list reaches the
 * subscriber. Methods differ in whether onComplete comes before or after the outcome callback, and
 * in whether a thrown error reaches onError or onFailure.
 */
package com.jalretec.seller.CallBack;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.order.ExpressInfoBean;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static request helpers; results and failures are delivered on the thread chosen by observeOn or
 * the AndroidSchedulers.mainThread() step.
 */
public class PresenterControl {

    /**
     * Posts the map as a JSON body; a status for which getIsStatusError returns false gives
     * onFailure with an empty message, otherwise onSuccess gets the whole response, and onComplete
     * follows either way. A thrown error calls onError then onComplete before the throwable goes
     * to ExceptionUtil.
     */
    @SuppressLint("CheckResult")
    public static void addNewAddress(HashMap<String, Object> map, final ObjectCallBack callBack) {
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .receiveAddressPost(JsonUtil.getBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!ExceptionUtil.getIsStatusError(res.getStatus())) {
                        callBack.onFailure("");
                    } else {
                        callBack.onSuccess(res);
                    }
                    callBack.onComplete();
                }, throwable -> {
                    callBack.onError();
                    callBack.onComplete();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    /**
     * Sends the map as a JSON body for the given address id and delivers the response's data items
     * as one List; like getAddress, it calls the outcome callback first and onComplete last.
     */
    @SuppressLint("CheckResult")
    public static void editAddress(int addressID, HashMap<String, Object> map, final ObjectCallBack callBack) {
        // Each call keeps its own status, so concurrent calls cannot overwrite each other's.
        final int[] status = {0};
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .receiveAddressPath(addressID, JsonUtil.getBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(st -> {
                    status[0] = st.getStatus();
                    // fromIterable on an empty data list emits nothing, yet toList still emits an
                    // empty List, so the subscriber runs and an accepted status yields onSuccess
                    // with no items.
                    return Observable.fromIterable(st.getData());
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                            // Reads the status this call saved during flatMap.
                            if (!ExceptionUtil.getIsStatusError(status[0])) {
                                callBack.onFailure("");
                            } else {
                                callBack.onSuccess(addresses);
                            }
                            callBack.onComplete();
                        }
                        , throwable -> {
                            callBack.onError();
                            callBack.onComplete();
                            ExceptionUtil.getExceptionInfo(throwable);
                        });
    }

    /**
     * Fetches the address list with no arguments and, like editAddress, passes onSuccess the
     * collected items or onFailure an empty message, then calls onComplete.
     */
    @SuppressLint("CheckResult")
    public static void getAddress(final ObjectCallBack callBack) {
        final int[] status = {0};

        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .receiveAddressGet()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(st -> {
                    // Same stash-then-check pattern as editAddress.
                    status[0] = st.getStatus();
                    return Observable.fromIterable(st.getData());
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                            if (!ExceptionUtil.getIsStatusError(status[0])) {
                                callBack.onFailure("");
                            } else {
                                callBack.onSuccess(addresses);
                            }
                            callBack.onComplete();
                        }
                        , throwable -> {
                            callBack.onError();
                            callBack.onComplete();
                            ExceptionUtil.getExceptionInfo(throwable);
                        });
    }

    /**
     * Unlike the address methods, this passes the map straight to the API rather than as a JSON
     * body, and calls onComplete before any outcome.
     */
    @SuppressLint("CheckResult")
    public static void getDeliver(HashMap<String, Object> map, final ObjectCallBack callBack) {
        final int[] status = {0};
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .getDeliver(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(s -> {
                    status[0] = s.getStatus();
                    List<ExpressInfoBean> array = new ArrayList<>();
                    // Both branches end the same way: an empty data list and the fresh empty array
                    // both make toList emit an empty List.
                    if(s.getData().size() > 0){
                        return Observable.fromIterable(s.getData());
                    }else{
                        return Observable.fromIterable(array);
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expresses -> {
                            callBack.onComplete();
                            // A status rejected by getIsStatusError ends the call after onComplete
                            // with neither onSuccess nor onFailure.
                            if(!ExceptionUtil.getIsStatusError(status[0])){
                                return;
                            }

                            // An accepted status with zero items is reported as onFailure with the
                            // fixed message, so onSuccess only ever receives a non-empty list.
                            if(expresses.size() > 0){
                                callBack.onSuccess(expresses);
                                return;
                            }
                            callBack.onFailure("快递列表获取失败");
                        }
                        , throwable -> {
                            // A thrown error is reported through onFailure with the same fixed
                            // message, not onError, so callers cannot tell it apart from an empty
                            // list by callback alone.
                            callBack.onComplete();
                            callBack.onFailure("快递列表获取失败");
                            ExceptionUtil.getExceptionInfo(throwable);
                        });
    }


    /**
     * Posts params as a JSON body and receives the raw response string rather than a typed bean.
     */
    @SuppressLint("CheckResult")
    public static void postValidateTakeCode(HashMap<String, Object> params, final ObjectCallBack callBack) {
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .postValidateTakeCode(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A non-empty error string from JsonUtil ends the call with only onComplete;
                    // otherwise the integer "data" field of the parsed JSON goes to onSuccess,
                    // after onComplete.
                    if (JsonUtil.errorString(s).length() > 0) {
                        callBack.onComplete();
                        return;
                    } else {
                        callBack.onComplete();
                        callBack.onSuccess(JSON.parseObject(s).getIntValue("data"));
                    }
                }, throwable -> {
                    // Errors are logged first, then onComplete and onError run, the reverse of the
                    // address methods' order.
                    ExceptionUtil.getExceptionInfo(throwable);
                    callBack.onComplete();
                    callBack.onError();
                });
    }

    /**
     * Checks the code string through the API; onSuccess receives the whole response object, and
     * onComplete always runs before the outcome callback.
     */
    @SuppressLint("CheckResult")
    public static void validateTakeCodeStatus(String code, final ObjectCallBack callBack) {
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .validateTakeCodeStatus(code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A bad status calls onComplete, then onFailure with the server's first message.
                    if (!ExceptionUtil.getIsStatusError(result.getStatus())) {
                        callBack.onComplete();
                        // When the message list is null or empty the fixed fallback string is sent
                        // instead; with two messages only the errors text of the first is used.
                        callBack.onFailure(result.getMessage() == null || result.getMessage().isEmpty()
                                ? "提货码校验失败" : result.getMessage().get(0).getErrors());
                        return;
                    } else {
                        callBack.onComplete();
                        callBack.onSuccess(result);
                    }
                }, throwable -> {
                    callBack.onComplete();
                    callBack.onError();
                    ExceptionUtil.getExceptionInfo(throwable);

                });
    }


}
