/*
 * Binds MainActivity's pager, tab bar and floating menu fields to views found in the given source,
 * and routes clicks on the five environment buttons to onViewClicked. The constructor fills the
 * fields and attaches listeners, and unbind reverses both. The button references are kept only so
 * unbind can detach their listeners.
 */
package com.jalretec.seller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jpeng.jptabbar.JPTabBar;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131296547;

  private View view2131296549;

  private View view2131296548;

  private View view2131296545;

  private View view2131296546;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tlBottomTab = Utils.findRequiredViewAsType(source, R.id.tl_bottom_tab, "field 'tlBottomTab'", JPTabBar.class);
    target.floatMenu = Utils.findRequiredViewAsType(source, R.id.float_menu, "field 'floatMenu'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.fl_btn_pro, "method 'onViewClicked'");
    view2131296547 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_uat, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_test, "method 'onViewClicked'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_168, "method 'onViewClicked'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_205, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tlBottomTab = null;
    target.floatMenu = null;

    // Listeners are removed so the buttons no longer hold a reference back to the activity.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;

    this.target = null;
  }
}
