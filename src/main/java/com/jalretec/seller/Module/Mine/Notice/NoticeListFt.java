/*
 * Lists notices that open order or after-sale details when tapped. initData asks the presenter for
 * rows with 10 as its only argument, only load-more is wired to the refresh layout, and an
 * RX_BUS_UPDATE_NOTICE event triggers onRefresh. Each delivered list replaces the contents of
 * oldItems, which the adapter shares, and also clears the unread count of one fixed NIM P2P
 * session.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.jalretec.seller.Adapter.Notice.NoticeAdapter;
import com.jalretec.seller.Bean.Notice.Notice;
import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.Module.R;

import java.util.List;

import me.drakeet.multitype.Items;

public class NoticeListFt extends ListBaseFragment<INotice.Presenter> implements INotice.View {

    public static final String TAG = "NoticeListFt";
    private NoticeAdapter adapter;

    public static NoticeListFt newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(TAG, param);
        NoticeListFt fragment = new NoticeListFt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void butterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {

        onLoadData();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View v) {
        super.initView(v);

        txtNoData.setText("暂无订单消息~");

        adapter = new NoticeAdapter(R.layout.item_notice_list, oldItems);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row comes from the callback's own adapter parameter, which shadows the field.
            Notice notice = (Notice) adapter.getData().get(position);
            try {
                // A jump_type of "1" opens the order detail and any other value opens the
                // after-sale detail. A null jump_type throws NullPointerException, which the empty
                // catch swallows, so that tap does nothing.
                boolean isOrderListPage = notice.getJump_type().equals("1");
                Intent intent;
                if (isOrderListPage)
                    intent = new Intent(getContext(), TradeOrderDetailActivity.class);
                else intent = new Intent(getContext(), AfterSaleDetailAct.class);
                // An empty or null id is sent as 0; otherwise the id string is parsed to an int.
                intent.putExtra("id", TextUtils.isEmpty(notice.getId()) ? 0 : Integer.valueOf(notice.getId()));
                ActivityUtils.startActivity(intent);
            } catch (NullPointerException e) {
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so refreshes come only from the bus event registered below.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.doLoadMoreData());

        registerRxBus("RX_BUS_UPDATE_NOTICE");
        // Each bus message reloads through onRefresh; the observable comes from registerRxBus, and
        // onDestroy releases it under the same key.
        observable.subscribe(message -> onRefresh());
    }

    @Override
    public void onDestroy() {

        unRegisterRxBus("RX_BUS_UPDATE_NOTICE");
        super.onDestroy();
    }

    @Override
    public void setPresenter(INotice.Presenter presenter) {

        if (presenter == null)
            this.presenter = new NoticeListPresenter(this);
    }

    @Override
    public void onLoadData() {

        presenter.doLoadData(10);
    }

    @Override
    public void setAdapter(List<?> data) {

        // Wrapping data in Items copies it first, so clearing oldItems cannot empty the new rows
        // even if data and oldItems are the same list.
        Items items = new Items(data);
        oldItems.clear();
        oldItems.addAll(items);
        adapter.notifyDataSetChanged();

        // Runs on every delivered list, later pages included, so each load marks that session's
        // messages as read.
        NIMClient.getService(MsgService.class).clearUnreadCount("jx_ysk", SessionTypeEnum.P2P);
    }

    @Override
    protected void unRegisterButterKnife() {
        // The check avoids unbinding when butterKnife never set unbinder.
        if (unbinder != null)
            unbinder.unbind();
    }
}
