/*
 * Trading tab with a toolbar scan button and a sliding tab strip over one order list page per
 * status in titles. fetchData builds the pages, each from TradeOrderListFragment.newInstance with
 * its tab index. The pager and the tab strip share that index, so titles[i] labels page i.
 * initView sets up the toolbar; its menu view opens TakeCodeActivity once the camera permission is
 * held. butterKnife stores the Unbinder that unRegisterButterKnife later releases.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.seller.Adapter.BasePageAdapter;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Base.LazyLoadFragment;
import com.jalretec.seller.Module.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderFt extends LazyLoadFragment {
    private static String TAG = "OrderFt";

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_commodity_tab)
    SlidingTabLayout tlOrder;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set in butterKnife; unRegisterButterKnife relies on that call having run first.
     */
    Unbinder unbinder;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Order matters: index 0 to 5 is both the tab position and the status index given to each
     * page.
     */
    private static final String[] titles = {"待付款", "待发货", "待收货", "待提货", "已完成", "已取消"};

    private void initTab() {
        for (int i = 0; i < titles.length; i++) {
            // Loops from 0 to titles.length - 1, so there are six pages, each given its own index.
            fragmentList.add(TradeOrderListFragment.newInstance(i));
        }
        // Uses the child manager so that the pages belong to this fragment rather than to the
        // activity.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(basePageAdapter);
        // Limit equals the page count, so every page stays alive when tabs are switched.
        viewPager.setOffscreenPageLimit(titles.length);
        // Connected after the adapter is set so the strip can read the page titles.
        tlOrder.setViewPager(viewPager);
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public static OrderFt newInstance(String param1) {
        Bundle args = new Bundle();
        // The argument is stored under the key "OrderFt", the value of TAG.
        args.putString(TAG, param1);
        OrderFt fragment = new OrderFt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initView(View view) {
        toolbar.setBackgroundColor(Color.WHITE);
        ((BaseActivity) getActivity()).initToolBar(toolbar, false, "");
        txtBack.setVisibility(View.GONE);
        txtTitle.setText("交易");
        txtMenu.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = txtMenu.getLayoutParams();
        // 48 pt is converted to pixels for the current screen, giving a square scan button.
        layoutParams.width = AutoSizeUtils.pt2px(getContext(), 48.0f);
        layoutParams.height = AutoSizeUtils.pt2px(getContext(), 48.0f);
        txtMenu.setLayoutParams(layoutParams);
        txtMenu.setBackgroundResource(R.mipmap.icon_scan_qrcode_black);
        txtMenu.setOnClickListener(v -> {
            // Without camera permission, ask first and open TakeCodeActivity only when it is
            // granted; a denial does nothing.
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                ActivityUtils.startActivity(TakeCodeActivity.class);
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).request();
            } else {
                ActivityUtils.startActivity(TakeCodeActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void fetchData() {
        // Page creation happens here rather than in initView.
        initTab();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    protected void unRegisterButterKnife() {
        unbinder.unbind();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void butterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
}
