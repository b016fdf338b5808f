/*
 * Product list screen: a ViewPager of three GoodsListFt pages, created with arguments "1", "2" and
 * "3", under a sliding tab strip. The views are bound in butterKnife and the toolbar is set up in
 * initView. The tabs are built only when fetchData runs, and the presenter and loading callbacks
 * are left empty.
 */
package com.jalretec.seller.Module.Commodity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.seller.Adapter.BasePageAdapter;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Base.LazyLoadFragment;
import com.jalretec.seller.Module.Commodity.GoodsList.GoodsListFt;
import com.jalretec.seller.Module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 商品列表页
 */
public class CommodityFt extends LazyLoadFragment {

  /**
   * Also serves as the argument key in newInstance; it is not read back in this class.
   */
  private static String TAG = "CommodityFt";
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tl_commodity_tab)
  SlidingTabLayout tlCommodityTab;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.txt_back)
  TextView txtBack;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.txt_menu)
  TextView txtMenu;
  Unbinder unbinder;
  /**
   * Filled by initTab; its order must match titles, because the page adapter pairs them by
   * position.
   */
  List<Fragment> fragmentList = new ArrayList<>();

  /**
   * Tab labels, index-aligned with fragmentList.
   */
  private static final String[] titles = {
          "全部", "销售中", "仓库中"
  };


  private void initTab() {


    GoodsListFt firstFt = GoodsListFt.newInstance("1");
    GoodsListFt secondFt = GoodsListFt.newInstance("2");
    GoodsListFt thirdFt = GoodsListFt.newInstance("3");

    fragmentList.add(firstFt);
    fragmentList.add(secondFt);
    fragmentList.add(thirdFt);

    viewPager.setAdapter(
        new BasePageAdapter(
            getChildFragmentManager(), fragmentList, titles));
    // A limit of 3 with three pages keeps every tab fragment alive, so switching tabs does not
    // recreate their views.
    viewPager.setOffscreenPageLimit(3);
    tlCommodityTab.setViewPager(viewPager);
  }

  public static CommodityFt newInstance(String title) {
    Bundle args = new Bundle();
    // The title is stored under the key "CommodityFt".
    args.putString(TAG, title);
    CommodityFt fragment = new CommodityFt();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_commodity;
  }

  @Override
  protected void butterKnife(View view) {
    // The unbinder is kept so unRegisterButterKnife can release the views.
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void setPresenter(Object presenter) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  protected void initView(View view) {
    // Uses the bound views, so butterKnife must run first; the cast fails if the host is not a
    // BaseActivity.
    toolbar.setBackgroundColor(Color.WHITE);
    ((BaseActivity)getActivity()).initToolBar(toolbar, false, "");
    txtBack.setVisibility(View.GONE);
    txtTitle.setText("商品列表");
    txtMenu.setVisibility(View.GONE);
    // The text is set while the menu view stays hidden.
    txtMenu.setText("筛选");
  }

  @Override
  protected void unRegisterButterKnife() {
    unbinder.unbind();
  }

  @Override
  public void fetchData() {
    initTab();
  }

  @Override
  protected void initData() {
  }

  @Override
  public void onShowLoading() {

  }

  @Override
  public void onHideLoading() {

  }

  @Override
  public void onShowNetError() {

  }

  @Override
  public void onRefresh() {

  }
}
