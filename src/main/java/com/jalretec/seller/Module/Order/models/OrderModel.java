/*
 * Wraps five order requests made through the NormalApi Retrofit service. Each builds the call,
 * runs it on the io scheduler, delivers on the Android main thread and reports through the
 * caller's ObjectCallBack. Three success handlers record the response status, and two also the
 * message, in the shared status and message fields. The error handlers of getCheckNewOrder,
 * getExpressInfo and postOrderDeliver pass those fields to ExceptionUtil, so they carry whatever
 * an earlier response on the same instance left, or null before any.
 */
package com.jalretec.seller.Module.Order.models;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.QueryMap;

public class OrderModel {
    private String TAG = "OrderModel";

    /**
     * Last response status as text, written by the success handlers of getCheckNewOrder,
     * getDeliverOrder and getExpressInfo and read only when reporting errors.
     */
    private String status;
    /**
     * Last non-null response message; a later response without a message leaves the earlier one in
     * place.
     */
    private String message;

    /**
     * 新订单查询
     */
    @SuppressLint("CheckResult")
    public void getCheckNewOrder(Map<String, String> params, ObjectCallBack objectCallBack) {
        // A status other than 200 gets no callback at all, not even onFailure, and a thrown error
        // only reaches ExceptionUtil, so the caller hears back only on success.
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .getCheckNewOrder(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkNewsOrderBean -> {
                    status = String.valueOf(checkNewsOrderBean.getStatus());
                    if (checkNewsOrderBean.getMessage() != null) {
                        message = checkNewsOrderBean.getMessage().toString();
                    }
                    if (checkNewsOrderBean.getStatus() == 200) {
                        objectCallBack.onSuccess(checkNewsOrderBean);
                    }
                }, throwable -> {
                    ExceptionUtil.getExceptionInfo(throwable, status, message);
                });
    }

    /**
     * Calls onComplete first on both the success and the error path, so a caller can end its
     * progress state once per request; onSuccess follows only for status 200.
     */
    @SuppressLint("CheckResult")
    public void getDeliverOrder(HashMap<String, Object> data, ObjectCallBack objectCallBack) {
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .getDeliverOrder(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deliverOrderBean -> {
                        objectCallBack.onComplete();
                        status=String.valueOf(deliverOrderBean.getStatus());
                        if (deliverOrderBean.getStatus()==200) {
                        objectCallBack.onSuccess(deliverOrderBean);
                        }
                }, throwable -> {
                    objectCallBack.onComplete();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    /**
     * Same flow as getCheckNewOrder: only status 200 reaches onSuccess, and other statuses and
     * errors give the callback nothing.
     */
    @SuppressLint("CheckResult")
    public void getExpressInfo(@QueryMap Map<String, String> params, ObjectCallBack objectCallBack) {
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .getExpressInfo(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderExpressBean -> {
                    status = String.valueOf(orderExpressBean.getStatus());
                    if (orderExpressBean.getMessage() != null) {
                        message = orderExpressBean.getMessage().toString();
                    }
                    if (orderExpressBean.getStatus() == 200) {
                        objectCallBack.onSuccess(orderExpressBean);
                    }
                }, throwable -> {
                    ExceptionUtil.getExceptionInfo(throwable, status, message);
                });
    }

    /**
     * Every outcome reaches the callback here: onComplete first, then onSuccess when
     * ExceptionUtil.getIsStatusError returns true for the status, onFailure with empty text when
     * it returns false, or onError on a thrown error.
     */
    @SuppressLint("CheckResult")
    public void getOrderDetail(@QueryMap Map<String, String> params, ObjectCallBack objectCallBack) {
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getOrderDetail(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeOrderDetailBean -> {
                    if (ExceptionUtil.getIsStatusError(tradeOrderDetailBean.getStatus())) {
                        objectCallBack.onComplete();
                        objectCallBack.onSuccess(tradeOrderDetailBean);
                    } else {
                        objectCallBack.onComplete();
                        objectCallBack.onFailure("");
                    }
                }, throwable -> {
                    objectCallBack.onComplete();
                    objectCallBack.onError();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public void postOrderDeliver(HashMap<String, Object> data, ObjectCallBack objectCallBack) {
        // Unlike the map-based requests, this one passes the data through JsonUtil.getBody before
        // sending.
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .postOrderDeliver(JsonUtil.getBody(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Success is decided by the error text being empty; a non-empty error string
                    // (already shown by errorString) reports onFailure.
                    if (JsonUtil.errorString(s).length() == 0) {
                        objectCallBack.onSuccess(s);
                    } else {
                        objectCallBack.onFailure("发货失败");
                    }
                }, throwable -> {
                    // A thrown error is logged under TAG and reported with the same failure text
                    // as a rejected response, so the caller cannot tell the two apart by message.
                    ExceptionUtil.getExceptionInfo(throwable, status, message);
                    LogUtil.logi(TAG, "accept error" + throwable.getLocalizedMessage());
                    objectCallBack.onFailure("发货失败");
                });
    }
}
