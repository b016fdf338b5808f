/*
 * Shows a paged list of trade orders for one status value, built on ListBaseFragment with a
 * presenter and a multi-type adapter. initView reads the status from the arguments and wires up
 * the adapter, the divider and the load-more listener. It also subscribes to an RxBus key so that
 * an order update triggers a refresh. onLoadData asks the presenter for a page, and setAdapter
 * replaces the rows shown with the list it is given.
 */
package com.jalretec.seller.Module.Order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import butterknife.ButterKnife;

import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.Order.models.IFarmOrderList;
import com.jalretec.seller.Module.Order.models.TradeOrderListPresenter;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;
import com.jalretec.seller.Util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class TradeOrderListFragment extends ListBaseFragment<IFarmOrderList.Presenter> implements IFarmOrderList.View {
    private static final String TAG = "TradeOrderListFragment";


    /**
     * Also writes the static status field, which all instances share, so that field holds the
     * value from the most recent call; each fragment reads its own status from the arguments
     * Bundle instead.
     */
    public static TradeOrderListFragment newInstance(int status) {
        TradeOrderListFragment.status = status;
        TradeOrderListFragment fragment = new TradeOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private int mStatus;
    static int status = 0;
    /**
     * cur_page is never changed in this class, so onLoadData always asks for page 1; later pages
     * are requested through presenter.doLoadMoreData.
     */
    private int cur_page = 1;

    @Override
    protected void butterKnife(View rootView) {
        // The returned Unbinder is kept so unRegisterButterKnife() can release the views. Binding
        // must happen before initView touches any bound field.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void fetchData() {
        super.fetchData();

        // The first load starts from page 1 with the fragment's own status, replacing any rows an
        // earlier refresh brought.
        onRefresh();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        txtNoData.setText("暂无订单信息~");

        // Without arguments, mStatus keeps its default of 0.
        if (getArguments() != null) {
            mStatus = getArguments().getInt("status");
        }

        adapter = new MultiTypeAdapter(oldItems);

        // register the order list item types
        Register.TradeOrderRegister(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_20_gray));

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // turn off change animations
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // load the next page when pulled up
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.doLoadMoreData();
        });

        registerRxBus("RX_BUS_UPDATE_ORDER_LIST");
        // Every event on this key triggers onRefresh; the same key is unregistered in
        // onDestroyView.
        observable.subscribe(v -> onRefresh());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterRxBus("RX_BUS_UPDATE_ORDER_LIST");
    }

    @Override
    protected void unRegisterButterKnife() {
        // unbinder is still null if butterKnife() never ran, and the guard avoids calling unbind()
        // on null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLoadData() {
        LogUtil.logi(TAG, "onLoadData status" + mStatus);
        // The request is always a page of 10 rows: for example, page 1, page_size 10 and the
        // fragment's mStatus.
        Map<String, Object> params = new HashMap<>();
        params.put("page", cur_page);
        params.put("page_size", 10);
        params.put("status", mStatus);

        presenter.doLoadData(params);
    }

    @Override
    public void setPresenter(IFarmOrderList.Presenter presenter) {
        if (presenter == null) {
            // Creates a presenter only when none is passed in. It reads getArguments() without a
            // null check, so the fragment must already have arguments, as newInstance provides.
            this.presenter = new TradeOrderListPresenter(this, getArguments().getInt("status"));
        }

    }

    @Override
    public void setAdapter(List items) {
        // The contents of oldItems are replaced in place because the adapter was built over that
        // same list in initView; notifyDataSetChanged then redraws the whole list.
        oldItems.clear();
        oldItems.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
