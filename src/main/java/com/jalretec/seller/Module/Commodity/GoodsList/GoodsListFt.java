/*
 * Shows one category of goods in a refreshable list fed by GoodsListPresenter. The category
 * arrives through the fragment arguments, and fetchData asks the presenter for page 1 with 10
 * items. Load-more gestures go to presenter.doLoadMoreData. The presenter hands back its whole
 * accumulated list through setAdapter, which diffs it into the adapter's backing list oldItems.
 */
package com.jalretec.seller.Module.Commodity.GoodsList;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalretec.seller.Adapter.DiffCallback;
import com.jalretec.seller.Adapter.Goods.GoodsAdapter;
import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.R;

import java.util.List;

import me.drakeet.multitype.Items;

public class GoodsListFt extends ListBaseFragment<IGoodsList.Presenter> implements IGoodsList.View {
    public final static String TAG = "AfterSaleListFt";
    private GoodsAdapter goodsAdapter;
    private String category;

    /**
     * The category is stored under the TAG key, and initData reads it back with the same key,
     * falling back to an empty string.
     */
    public static GoodsListFt newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG, category);
        GoodsListFt ft = new GoodsListFt();
        ft.setArguments(bundle);
        return ft;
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
        category = getArguments().getString(TAG, "");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The adapter reads oldItems directly, so setAdapter has to update that same list in place
        // rather than replace it.
        goodsAdapter = new GoodsAdapter(R.layout.item_goodslist, oldItems);
        recyclerView.setAdapter(goodsAdapter);

        smartRefreshLayout.setOnLoadMoreListener(layout -> presenter.doLoadMoreData());
        txtNoData.setText("暂无商品哟~");

    }

    @Override
    public void onLoadData() {
        presenter.doLoadData(1, 10, category);
    }

    @Override
    public void setAdapter(List<?> listItems) {
        Items newItems = new Items(listItems);

        // Diffing must run before oldItems is overwritten, because the callback compares the
        // current contents with the new ones to notify goodsAdapter.
        DiffCallback.notifyDataSetChanged(oldItems, newItems, DiffCallback.TYPE_GOODS_SP_LIST, goodsAdapter);
        oldItems.clear();
        oldItems.addAll(newItems);
    }

    @Override
    public void setPresenter(IGoodsList.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new GoodsListPresenter(this);
        }
    }

    @Override
    protected void unRegisterButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
