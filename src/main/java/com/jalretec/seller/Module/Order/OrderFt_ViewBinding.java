/*
 * Binds the trading tab's views to the fragment's fields and clears them again. The constructor
 * looks up each id in source and casts it to the field's type, including the toolbar, tab strip
 * and pager; unbind nulls the same fields and then the stored target.
 */
package com.jalretec.seller.Module.Order;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.seller.Module.R;

public class OrderFt_ViewBinding<T extends OrderFt> implements Unbinder {
  protected T target;

  public OrderFt_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and its message
    // names the field.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlOrder = Utils.findRequiredViewAsType(source, R.id.tl_commodity_tab, "field 'tlOrder'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.txtMenu = null;
    target.toolbar = null;
    target.tlOrder = null;
    target.viewPager = null;

    this.target = null;
  }
}
