/*
 * Shows one farm's goods as a paged, selectable list. onLoadData builds a query map from the farm
 * id and cur_page, with every filter blank, and hands it to the presenter. The presenter calls
 * setAdapter with the parsed page, which marks goods already chosen in the host activity before
 * passing them on with cur_page to the base list. finish posts every selected item under the same
 * RxBus key the farm picker uses.
 */
package com.jalretec.seller.Module.Album;

import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;
import com.jalretec.seller.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FarmListGoodsFragment extends ListBaseFragment<IFarmCategory.Presenter> implements IFarmCategory.View {
    private static final String TAG = "FarmListGoodsFragment";
    private int cur_page = 1;
    /**
     * Static, so every instance shares one farmId; newInstance sets it and initView resets it from
     * the arguments, defaulting to 0.
     */
    private static int tabId, farmId;
    private int mCurpage;


    public static FarmListGoodsFragment newInstance(int _farmId) {
        Bundle args = new Bundle();
        args.putInt("farm", _farmId);
        farmId = _farmId;
        FarmListGoodsFragment fragment = new FarmListGoodsFragment();
        fragment.setArguments(args);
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

    public void finish() {
        Items items = new Items();
        // Assumes the adapter holds only FarmListGoodsBean items; an empty selection still posts
        // an empty Items list.
        for (FarmListGoodsBean bean : (List<FarmListGoodsBean>) adapter.getItems()) {
            if (bean.isSelected()) {
                items.add(bean);
            }
        }
        RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", items);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        txtNoData.setText("该农场还未上架任何商品");
        imgNoData.setVisibility(View.GONE);
        farmId = getArguments().getInt("farm", 0);
        adapter = new MultiTypeAdapter(oldItems);
        Register.FarmListGoodsRegister(adapter);

        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pull-to-refresh restarts from page 1 and load-more increments, so after two load-mores
        // the request carries page "3".
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur_page = 1;
                onLoadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                cur_page++;
                onLoadData();
            }
        });

    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_listview;
    }


    @Override
    public void onLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("farm", farmId + "");
        params.put("name", "");     //产品名称搜索
        params.put("code", "");      //产品编号search
        params.put("farm_user", "");    //农场主工号搜索
        params.put("top_category", ""); //商品顶级分类筛选
        params.put("status", "");      //状态筛选
        params.put("inventory_status", "");     //库存筛选
        params.put("lock_status", ""); //锁定
        params.put("goods_code", "");  //产品编码
        params.put("bar_code", "");
        params.put("search", "");
        params.put("ordering", "");

        // Both paging values go as strings, e.g. page "2" and page_size "10"; the HashMap type
        // matters because the presenter casts its first argument to HashMap.
        params.put("page", cur_page + "");
        params.put("page_size", 10 + "");

        presenter.doLoadData(params);
    }

    @Override
    public void setAdapter(List listItem) {
        if (getActivity() instanceof FarmListGoodActivity) {
            List<FarmListGoodsBean> selecteds = ((FarmListGoodActivity) getActivity()).mSelectList;
            // Marks each loaded item whose id equals a previously selected item's id, so earlier
            // choices show checked again; every selected item is compared with every row of the
            // page.
            if (selecteds != null && !selecteds.isEmpty()) {
                for (FarmListGoodsBean selected : selecteds) {
                    for (FarmListGoodsBean itemBean : (List<FarmListGoodsBean>) listItem) {
                        if (selected.getId() == itemBean.getId()) {
                            itemBean.setSelected(true);
                        }
                    }
                }
            }
        }
        super.setRecyclerAdapter(listItem, cur_page);
    }

    @Override
    public void setPresenter(IFarmCategory.Presenter presenter) {
        // A presenter is created only when null is passed; a non-null argument is not stored.
        if (presenter == null) this.presenter = new FarmListGoodsPresenter(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        if (unbinder != null) unbinder.unbind();
    }
}
