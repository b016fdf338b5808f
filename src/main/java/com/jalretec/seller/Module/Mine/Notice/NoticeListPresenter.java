/*
 * Loads notices page by page from the NIM message history of the P2P session with account
 * "jx_ysk", turns each message's ActionAttachment into a Notice, and hands the growing list to the
 * view. Paging is keyed by the shared field time. doLoadData sets it to now on first use, the
 * callback moves it to the time of the last message returned, and doRefresh resets it to now after
 * clearing mListItems. The callback and doSetAdapter choose between first-page and later-page UI
 * by whether mListItems is empty, so the list must be cleared before a refresh load starts.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.annotation.SuppressLint;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.Bean.Notice.Notice;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Title: NoticeListPresenter
 * @Package com.jalretec.seller.Module.Mine.Notice
 */
public class NoticeListPresenter implements INotice.Presenter {


    /**
     * Accumulates every page loaded since the last refresh; the same list object is handed to the
     * view on each append.
     */
    private List<Notice> mListItems = new ArrayList<>();
    private INotice.View view;
    private int pageSize = 10;
    /**
     * Anchor time in milliseconds for the next history pull; 0 means no load has happened yet.
     */
    private long time = 0;
    private static final String TAG = "NoticeListPresenter";
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    NoticeListPresenter(INotice.View view) {
        this.view = view;
    }


    @Override
    @SuppressLint("CheckResult")
    public void doLoadData(Object... objects) {
        // The first argument must be an Integer page size; it is kept so doLoadMoreData can reuse
        // it.
        pageSize = (Integer) objects[0];
        if (time == 0)
            time = System.currentTimeMillis();
        // An empty message carrying only the session and the anchor time is the starting point for
        // pullMessageHistory; the false argument tells the SDK not to persist the pulled messages
        // locally.
        IMMessage message = MessageBuilder.createEmptyMessage("jx_ysk", SessionTypeEnum.P2P, time);
        NIMClient.getService(MsgService.class).pullMessageHistory(message, pageSize, false).setCallback(callback);
    }

    @Override
    public void doLoadDataError() {
        view.onShowNetError();
    }

    @Override
    public void doLoadMoreData() {
        // Reuses the last page size, and time has already moved to the last message's time. For
        // example, after a page of 10 whose last message has time T, this pull uses anchor T.
        this.doLoadData(pageSize);
    }

    @Override
    public void doRefresh() {
        // Clearing first makes the callback treat the coming result as a first page: onHideLoading
        // or onNoData instead of onHideLoadMore or onShowNoMore.
        mListItems.clear();
        Log.e("TAG", "当前时间:" + System.currentTimeMillis());
        // Because time is now non-zero, doLoadData keeps this value. The refresh always resets
        // pageSize to 10, whatever size was used before.
        time = System.currentTimeMillis();
        this.doLoadData(10);
    }

    /**
     * A non-empty list before appending means this is a later page, so the load-more indicator is
     * hidden; otherwise the first page ends the loading dialog.
     */
    @Override
    public void doSetAdapter(List<Notice> data) {
        if (mListItems.size() > 0)
            view.onHideLoadMore();
        else view.onHideLoading();

        // Appending after the size check matters, because checking afterwards would always see a
        // non-empty list.
        mListItems.addAll(data);
        view.setAdapter(mListItems);
    }

    @Override
    public void doShowNoMore() {
        view.onShowNoMore();
    }

    /**
     * Handles every history pull; a result counts as success only with RES_SUCCESS and no
     * exception.
     */
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable exception) {
            if (code == ResponseCode.RES_SUCCESS && exception == null) {
                if (result != null && result.size() > 0) {
                    Log.e("TAG", "消息条数:" + result.size());
                    // The next page is anchored on the last message of this result.
                    time = result.get(result.size() - 1).getTime();
                    List<Notice> data = new ArrayList<>();
                    for (IMMessage message : result) {
                        // If getAttachment returns null, the first setter throws; that exception
                        // is caught, so the Notice is still added with none of its fields set.
                        ActionAttachment attachment = (ActionAttachment) message.getAttachment();
                        Notice notice = new Notice();
                        try {
                            notice.setId(attachment.getId());
                            notice.setTitle(attachment.getTitle());
                            notice.setContent(attachment.getContent());
                            notice.setImg(attachment.getImgUrl());
                            notice.setTime(sdf.format(new Date(message.getTime())));
                            Log.e("TAG", "到达时间:" + message.getTime());
                            notice.setJump_type(attachment.getType());
                        } catch (NullPointerException e) {
                            Log.e("TAG", "空指针 数据异常");
                        }
                        data.add(notice);
                    }
                    doSetAdapter(data);
                } else {
                    // An empty result on the first page means there are no notices at all; after
                    // earlier pages it means the history has ended.
                    if (mListItems.size() == 0) {
                        view.onNoData();
                    } else {
                        doShowNoMore();
                    }
                }
            } else {
                // A failed later page ends the load-more spinner; a failed first page ends the
                // loading and shows the error state.
                Log.e("TAG", code + (exception == null ? "" : exception.getLocalizedMessage()));
                if (mListItems.size() > 0) {
                    view.onHideLoadMore();
                } else {
                    view.onHideLoading();
                    doLoadDataError();
                }
            }
        }
    };

}
