/*
 * Sends farm and farm-news requests to the server, each through a fresh NormalApi proxy, run on
 * the RxJava io scheduler and delivered on the Android main thread. Results return through
 * StringCallBack or ObjectCallBack, but failure handling differs by method. getUserFarms and
 * postFarmnewsComment turn both server errors and thrown errors into onSuccess with an empty
 * string. postFarmNews stays silent on any failure. getQiniuToken and deleteFarmNews call
 * onFailure or onError and then onComplete. No state is kept between calls.
 */
package com.jalretec.seller.Module.Album.models;

import android.annotation.SuppressLint;

import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.BaseBean.ResponseBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.StringCallBack;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能 : 农场动态相关请求(农场列表, 七牛token, 发布/删除动态, 发表评论), 结果在主线程回调
 */
public class FarmListFarmsModel implements IModel {

    /**
     * Builds a NormalApi proxy from RetrofitFactory.getRetrofit() each time a request starts, so
     * no field holds API state.
     */
    private NormalApi api() {
        return RetrofitFactory.getRetrofit().create(NormalApi.class);
    }

    /**
     * 功能 : 获取用户的农场列表, 原样回传 json 字符串; 出错时回传空字符串
     */
    @SuppressLint("CheckResult")
    public void getUserFarms(HashMap<String, Object> params, StringCallBack callBack) {
        api().getUserFarms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A non-empty errorString marks a server error; the caller then receives ""
                    // through onSuccess, so it must treat an empty string as failure rather than
                    // as an empty result.
                    if (JsonUtil.errorString(s).length() > 0) {
                        callBack.onSuccess("");
                    } else {
                        callBack.onSuccess(s);
                    }
                }, throwable -> {
                    // Network or parse errors are logged and then reported like server errors, as
                    // onSuccess with ""; this method calls neither onFailure nor onComplete.
                    ExceptionUtil.getExceptionInfo(throwable);
                    callBack.onSuccess("");
                });
    }

    /**
     * 功能 : 获取七牛上传 token, 状态 200 时把 QiniuToken 交给 onSuccess
     */
    @SuppressLint("CheckResult")
    public void getQiniuToken(ObjectCallBack callBack) {
        api().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiniuToken -> {
                    // Success is the branch where getIsStatusError returns true; any other status
                    // sends firstMessage's text, possibly empty, to onFailure.
                    if (ExceptionUtil.getIsStatusError(qiniuToken.getStatus())) {
                        callBack.onSuccess(qiniuToken);
                    } else {
                        callBack.onFailure(firstMessage(qiniuToken));
                    }
                    // onComplete follows either branch, so a caller can end its loading state in
                    // one place.
                    callBack.onComplete();
                }, throwable -> {
                    // A thrown error calls onError instead of onFailure and then onComplete, so
                    // onComplete is reached on both the result path and the error path.
                    callBack.onError();
                    callBack.onComplete();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    /**
     * 功能 : 发布动态; 只在发布成功时回调, 失败时由 JsonUtil.errorString 提示服务端信息
     */
    @SuppressLint("CheckResult")
    public void postFarmNews(Map<String, Object> params, StringCallBack callBack) {
        // Copies params into a new HashMap before JsonUtil.getBody turns it into the request body,
        // so the caller's map object itself is not handed on.
        api().postFarmNews(JsonUtil.getBody(new HashMap<>(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Only a body whose errorString is empty reaches the callback; on server
                    // errors or thrown errors the caller hears nothing, so it cannot wait on a
                    // callback to end a loading state.
                    if (JsonUtil.errorString(s).length() == 0) {
                        callBack.onSuccess(s);
                    }
                }, ExceptionUtil::getExceptionInfo);
    }

    /**
     * 功能 : 删除动态
     */
    @SuppressLint("CheckResult")
    public void deleteFarmNews(int id, ObjectCallBack callBack) {
        api().deleteFarmNews(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // 删除成功时服务端可能不返回内容
                    String error = Util.isEmptyStr(s) ? "" : JsonUtil.errorString(s);
                    // An empty body yields error "", so an empty response counts as success and
                    // onSuccess receives that empty s.
                    if (error.length() == 0) {
                        callBack.onSuccess(s);
                    } else {
                        callBack.onFailure(error);
                    }
                    callBack.onComplete();
                }, throwable -> {
                    callBack.onError();
                    callBack.onComplete();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }

    /**
     * 功能 : 发表评论, 成功时原样回传 json 字符串; 出错时回传空字符串
     */
    @SuppressLint("CheckResult")
    @Override
    public void postFarmnewsComment(Map<String, String> params, StringCallBack callBack) {
        // Same copy-then-body step as postFarmNews, and the same contract as getUserFarms: any
        // failure arrives as onSuccess("").
        api().postFarmnewsComment(JsonUtil.getBody(new HashMap<>(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (JsonUtil.errorString(s).length() > 0) {
                        callBack.onSuccess("");
                    } else {
                        callBack.onSuccess(s);
                    }
                }, throwable -> {
                    ExceptionUtil.getExceptionInfo(throwable);
                    callBack.onSuccess("");
                });
    }

    /**
     * Returns the errors text of the first MessageBean, or "" when the list is null or empty or
     * that first errors value is null, so onFailure is not handed null from here.
     */
    private static String firstMessage(ResponseBean bean) {
        List<ResponseBean.MessageBean> messages = bean.getMessage();
        if (messages == null || messages.isEmpty() || messages.get(0).getErrors() == null) {
            return "";
        }
        return messages.get(0).getErrors();
    }
}
