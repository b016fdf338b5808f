/*
 * Shows the after-sale rows for one status and farm id and turns taps into other screens. The two
 * values go through the arguments bundle from newInstance to initData. fetchData then asks the
 * presenter for page 1 of 10 rows. Each reply comes back through setAdapter as every row collected
 * so far, and it refills oldItems in place. The adapter built in initView wraps that same list, so
 * it only needs a refresh.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Adapter.AfterSale.AfterSaleAdapter;
import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.R;

import java.util.List;

public class AfterSaleListFt extends ListBaseFragment<IAfterSale.Presenter>
        implements IAfterSale.View {

    public static final String TAG = "AfterSaleListFt";
    private AfterSaleAdapter adapter;

    private int status; //售后状态
    private int farm_id;

    /**
     * Arguments are positional: args[0] is the status and args[1] the farm id, both auto-unboxed
     * from Integer. A missing argument throws ArrayIndexOutOfBoundsException; a null or
     * non-Integer one throws when cast.
     */
    public static AfterSaleListFt newInstance(Object... args) {

        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("status", (int) args[0]);
        fragmentArgs.putInt("farm_id", (int) args[1]);

        AfterSaleListFt fragment = new AfterSaleListFt();
        fragment.setArguments(fragmentArgs);

        return fragment;
    }

    @Override
    protected void butterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void fetchData() {
        super.fetchData();

        onLoadData();
    }

    @Override
    protected void initData() {

        // Reads the values stored by newInstance; a key missing from the bundle reads as 0.
        status = getArguments().getInt("status");
        farm_id = getArguments().getInt("farm_id");
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View v) {
        super.initView(v);

        // The adapter wraps oldItems itself rather than a copy, which is why setAdapter edits that
        // list and then only notifies.
        adapter = new AfterSaleAdapter(R.layout.item_after_sale_list, oldItems);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.btn_sale_control:

                    AfterSaleList.DataBean.ListBean bean = (AfterSaleList.DataBean.ListBean) oldItems.get(position);

                    Intent intent = new Intent(getContext(), AfterSaleHandleAct.class);
                    intent.putExtra("id", bean.getId());
                    // An empty or null type string is sent as -1; otherwise the string is parsed,
                    // so "2" is sent as 2.
                    intent.putExtra("type", TextUtils.isEmpty(bean.getType()) ? -1 : Integer.valueOf(bean.getType()));
                    intent.putExtra("deliver_way", bean.getOrder_detail().getDeliver_way());
                    intent.putExtra("take_point", bean.getTakePointName());
                    intent.putExtra("address", bean.getAddress());
                    intent.putExtra("district", bean.getDistrict());
                    intent.putExtra("name", bean.getContacts());
                    intent.putExtra("phone", bean.getMobile());
                    ActivityUtils.startActivity(intent);
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // The position indexes oldItems directly because the adapter shows that same list.
            AfterSaleList.DataBean.ListBean bean = (AfterSaleList.DataBean.ListBean) oldItems.get(position);
            Intent intent = new Intent(getContext(), AfterSaleDetailAct.class);
            intent.putExtra("id", bean.getId());
            ActivityUtils.startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // Later pages rely on the presenter's own page counter and stored filter.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.doLoadMoreData());
        txtNoData.setText("暂无售后订单~");
    }

    /**
     * Explain 加载筛选数据
     */
    public void loadShaixuanData() {

        // The fifth argument 0 makes the presenter empty its collected rows before fetching, so
        // rows from the old filter do not stay under the new first page.
        presenter.doLoadData(1, 10, status, farm_id, 0);
    }

    @Override
    public void setPresenter(IAfterSale.Presenter presenter) {

        // A null argument makes the fragment build its own presenter, bound to itself.
        if (presenter == null)
            this.presenter = new AfterSaleListPresenter(this);
    }

    @Override
    public void onLoadData() {

        // With no fifth argument nothing is cleared up front; the first page replaces the list
        // when it arrives.
        presenter.doLoadData(1, 10, status, farm_id);
    }

    @Override
    public void setAdapter(List<?> data) {

        // data is the presenter's whole collected list, not only the newest page, so clearing
        // first keeps each row listed once.
        oldItems.clear();
        oldItems.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void unRegisterButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * These setters only change what the next onLoadData or loadShaixuanData sends; they do not
     * reload anything.
     */
    public void setFarm_id(int farm_id) {
        this.farm_id = farm_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
