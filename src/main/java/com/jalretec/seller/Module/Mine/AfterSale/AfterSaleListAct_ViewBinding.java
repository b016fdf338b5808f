/*
 * Binds AfterSaleListAct's toolbar, title, menu text, tab strip and ViewPager to views found under
 * the given root. Clicks on the back and menu texts are forwarded to onViewClicked through
 * debouncing listeners. unbind clears the six fields and both listeners, then drops the target, so
 * a second call throws.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.seller.Module.R;

public class AfterSaleListAct_ViewBinding<T extends AfterSaleListAct> implements Unbinder {
  protected T target;

  private View txtBackClickView;

  private View txtMenuClickView;

  /**
   * Construction fails at the first id that is missing from source or has the wrong widget type,
   * leaving only earlier fields assigned.
   */
  public AfterSaleListAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onViewClicked'");
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    txtMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlSaleAfterTab = Utils.findRequiredViewAsType(source, R.id.tl_sale_after_tab, "field 'tlSaleAfterTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.txtMenu = null;
    target.toolbar = null;
    target.tlSaleAfterTab = null;
    target.viewPager = null;

    // Both listeners are removed so the views no longer reference the activity through them.
    txtBackClickView.setOnClickListener(null);
    txtBackClickView = null;
    txtMenuClickView.setOnClickListener(null);
    txtMenuClickView = null;

    this.target = null;
  }
}
