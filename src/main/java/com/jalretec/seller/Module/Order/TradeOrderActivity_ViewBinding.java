/*
 * Binds TradeOrderActivity's tab layout, header, pager, title and root views from source into its
 * fields, failing at bind time if a required id is missing or has the wrong type. No click
 * listeners are wired here, so unbind only nulls the five fields and target. A second unbind
 * throws IllegalStateException.
 */
package com.jalretec.seller.Module.Order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class TradeOrderActivity_ViewBinding<T extends TradeOrderActivity> implements Unbinder {
  protected T target;

  public TradeOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'm_tablayout'", TabLayout.class);
    target.m_ll_header = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'm_ll_header'", LinearLayout.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'pageView'", ViewPager.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'm_ll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tablayout = null;
    target.m_ll_header = null;
    target.pageView = null;
    target.m_tv_title = null;
    target.m_ll_root = null;

    this.target = null;
  }
}
