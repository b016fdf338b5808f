/*
 * Shows the farm's dynamics as a paged list, with a toolbar button for publishing a new one.
 * initView styles the toolbar, attaches a MultiTypeAdapter over the base class's oldItems, wires
 * load-more to the presenter and subscribes to RX_BUS_UPDATE_DYNAMIC, so a posted comment triggers
 * a refresh. fetchData asks the presenter for the first page, and the presenter returns rows
 * through setAdapter, which replaces the list.
 */
package com.jalretec.seller.Module.Album;

import android.annotation.SuppressLint;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Module.Album.models.IFarmListDynamicList;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Base.ListBaseFragment;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class FarmListDynamicFragment extends ListBaseFragment<IFarmListDynamicList.Presenter> implements IFarmListDynamicList.View {

    private static final String TAG = "FarmListDynamicFragment";
    /**
     * Never changed in this class, so onLoadData always requests page 1.
     */
    private int cur_page = 1;   //默认加载页面 1

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    public static FarmListDynamicFragment newInstance() {
        return new FarmListDynamicFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_dynamic_list;
    }

    @Override
    protected void butterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs super.initView first; txtNoData, recyclerView, smartRefreshLayout, oldItems and adapter
     * used below belong to the base class.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        super.initView(view);

        txtNoData.setText("暂无动态信息~");
        ((BaseActivity) getActivity()).initToolBar(toolbar, false, "");
        txtBack.setVisibility(View.GONE);
        txtTitle.setText("动态");
        txtMenu.setVisibility(View.VISIBLE);
        // Sizes the menu view in pt units converted to pixels with AutoSizeUtils before the
        // publish icon is set as its background.
        ViewGroup.LayoutParams layoutParams = txtMenu.getLayoutParams();
        layoutParams.width = AutoSizeUtils.pt2px(getContext(), 36);
        layoutParams.height = AutoSizeUtils.pt2px(getContext(), 42);
        txtMenu.setLayoutParams(layoutParams);
        txtMenu.setBackgroundResource(R.mipmap.icon_publish_dynamic);

        adapter = new MultiTypeAdapter(oldItems);
        Register.HomeFarmDynamicRegister(adapter);

        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Paging is delegated to the presenter; this fragment's cur_page does not change.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            FarmListDynamicFragment.this.presenter.doLoadMoreData();
        });

        // Registered here and removed in onDestroy. Each event, posted by the comment screen after
        // a successful send, calls onRefresh.
        registerRxBus("RX_BUS_UPDATE_DYNAMIC");
        observable.subscribe(o -> onRefresh());
    }

    @OnClick(R.id.txt_menu)
    public void onViewClicked() {
        ActivityUtils.startActivity(PublishDynamicActivity.class);
    }

    /**
     * Page and page size go in as Integers in a Map<String, Object>, unlike the string map the
     * comment screen sends.
     */
    @Override
    public void onLoadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", cur_page);
        params.put("page_size",10);
        presenter.doLoadData(params);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        onLoadData();
    }

    @Override
    protected void unRegisterButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * When called with null, builds a FarmListDynamicPresenter bound to this view.
     */
    @Override
    public void setPresenter(IFarmListDynamicList.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new FarmListDynamicPresenter(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus("RX_BUS_UPDATE_DYNAMIC");


    }

    /**
     * Replaces rather than appends, so each delivered result becomes the whole list.
     */
    @Override
    public void setAdapter(List results) {
        oldItems.clear();
        oldItems.addAll(results);
        adapter.notifyDataSetChanged();

    }
}
