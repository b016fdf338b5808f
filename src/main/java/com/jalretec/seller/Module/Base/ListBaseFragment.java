/*
 * Lazily loaded list fragment base that wires a SmartRefreshLayout around a RecyclerView and
 * drives it from presenter callbacks. initView finds the views and configures header and footer,
 * and a pull-down reaches onRefresh, which calls presenter.doRefresh. Subclasses pass each loaded
 * page to setRecyclerAdapter, which adds it to oldItems and toggles the list, the empty layout and
 * load-more. onHideLoading, onHideLoadMore, onNoData and onShowNoMore end the matching spinner
 * states. canLoadMore is read in initView, so it has to be set before the views are built.
 */
package com.jalretec.seller.Module.Base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.Module.R;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 功能 : 带列表的fragment基类(下拉刷新，上拉加载更多)
 */

public abstract class ListBaseFragment<T extends IBasePresenter> extends LazyLoadFragment<T> implements
    SwipeRefreshLayout.OnRefreshListener, IBaseListView<T> {

  private static final String TAG = "ListBaseFragment";

  protected RecyclerView recyclerView;
  protected RelativeLayout rlNotData;
  protected ImageView imgNoData;
  protected TextView txtNoData;
  /**
   * Holds every page loaded so far; page 1 clears it, and the same instance is handed to the
   * adapter each time.
   */
  protected Items oldItems = new Items();
  protected SmartRefreshLayout smartRefreshLayout;//下拉刷新控件
  /**
   * Read in initView to pick footer or no load-more, and in onRefresh to re-enable load-more.
   */
  protected boolean canLoadMore = true;//是否可以上拉加载,默认可以

  /**
   * Not assigned in this class; setRecyclerAdapter dereferences it, so a subclass must create it
   * before the first page arrives.
   */
  protected MultiTypeAdapter adapter;

  @Override
  protected int layoutId() {
    return R.layout.fragment_listview;
  }

  @Override
  public void fetchData() {
    // Shows the host's loading dialog only when the host is a BaseActivity; onHideLoading
    // dismisses it the same way.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).showLoadingDialog(true);
    }
  }

  @Override
  protected void initView(View rootView) {
    recyclerView = rootView.findViewById(R.id.recycler_view);
    rlNotData = rootView.findViewById(R.id.rl_no_data);
    imgNoData = rootView.findViewById(R.id.img_no_pic);
    txtNoData = rootView.findViewById(R.id.txt_no_text);
    // Every view lookup is null-checked because a subclass may override layoutId with a layout
    // that lacks some of these ids.
    if (recyclerView != null) {
      recyclerView.setHasFixedSize(true);
    }
    smartRefreshLayout = rootView.findViewById(R.id.refresh_layout);
    if (smartRefreshLayout != null) {
      //下拉刷新
      smartRefreshLayout.setRefreshHeader(
          new ClassicsHeader(
              getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind)
              .setPrimaryColorId(R.color.refresh_color)
              .setAccentColorId(android.R.color.black));
      //上拉加载更多
      if (canLoadMore) {
        ClassicsFooter footer = new ClassicsFooter(
            getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind)
            .setPrimaryColorId(R.color.refresh_color)
            .setAccentColorId(android.R.color.black);
        // Assigns a static field of ClassicsFooter, so the change reaches every ClassicsFooter in
        // the process, not only this one.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        smartRefreshLayout.setRefreshFooter(footer);
      } else {
        smartRefreshLayout.setEnableLoadMore(false);
      }
      // Pull-down goes through the same onRefresh that implements the SwipeRefreshLayout listener.
      smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
      smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
      smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
      smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    }
  }

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh() {
    // Reloads through the presenter, shows the list over the empty layout, then undoes the
    // load-more state that onNoData, an empty page or no-more-data had turned off.
    presenter.doRefresh();
    showViewData();
    if (canLoadMore) {
      if (smartRefreshLayout != null) {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setNoMoreData(false);
      }
    }
  }

  @Override
  public void onShowLoading() {
  }

  @Override
  public void onHideLoading() {
    Log.e(TAG, "onHideLoading");
    if (smartRefreshLayout != null) {
      // Stops the pull-down spinner and closes the dialog opened in fetchData.
      smartRefreshLayout.finishRefresh();
    }
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).dismissDialog();
    }
  }

  @Override
  public void onHideLoadMore() {
    Log.e(TAG, "onHideLoadMore");
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onNoData() {
    // Puts loadService back into its success state first, so an error screen from onShowNetError
    // does not cover the empty layout.
    if (loadService != null) {
      loadService.showSuccess();
    }
    onHideLoading();
    if (rlNotData != null) {
      rlNotData.setVisibility(View.VISIBLE);
    }
    if (recyclerView != null) {
      recyclerView.setVisibility(View.GONE);
    }
    if (smartRefreshLayout != null) {
      // No further pages are requested once the list is known to be empty.
      smartRefreshLayout.setEnableLoadMore(false);
    }
  }

  @Override
  public void onShowNoMore() {
    if (smartRefreshLayout != null) {
      // Footer stays showing the finished state because setEnableFooterFollowWhenLoadFinished was
      // set in initView.
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void onShowNetError() {
    loadService.showCallback(ErrorCallback.class);
  }

  /**
   * 设置recyclerview的显示的adapter,并控制下拉刷新，上拉加载更多的显示与隐藏
   *
   * @param list 需要显示的数据
   * @param page 需要显示的数据的页码
   */
  protected void setRecyclerAdapter(List list, int page) {
    // Pages count from 1. Example: page 1 with 10 items clears oldItems and leaves 10; page 2 with
    // 10 leaves 20; an empty page 3 turns off load-more but keeps the 20 rows and shows no empty
    // layout. A null list returns before any spinner is stopped, and nothing happens when the
    // refresh layout is missing.
    if (list == null) {
      return;
    }
    if (smartRefreshLayout != null) {

      smartRefreshLayout.setVisibility(View.VISIBLE);
      if (smartRefreshLayout.isEnableLoadMore()) {
        // A delay of 0 ends the footer animation at once.
        smartRefreshLayout.finishLoadMore(0);
      }
      if (page == 1) {
        smartRefreshLayout.finishRefresh(0);
        // Cleared and notified before adding, so rows from the previous refresh disappear even
        // when the new first page is empty.
        oldItems.clear();
        adapter.notifyDataSetChanged();
      }
      if (list.isEmpty()) {
        if (page == 1) {
          if (rlNotData != null) {
            rlNotData.setVisibility(View.VISIBLE);
          }
          if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
          }
        }
        // An empty page of any number turns off load-more.
        smartRefreshLayout.setEnableLoadMore(false);
      } else {
        // Shows the list again if an empty first page had hidden it.
        if (recyclerView.getVisibility() == View.GONE) {
          recyclerView.setVisibility(View.VISIBLE);
        }
        oldItems.addAll(list);
        adapter.setItems(oldItems);
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * 显示列表，隐藏空页面
   */
  protected void showViewData() {
    if (rlNotData != null) {
      rlNotData.setVisibility(View.GONE);
    }
    if (recyclerView != null) {
      recyclerView.setVisibility(View.VISIBLE);
    }
  }
}
