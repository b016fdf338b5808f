/*
 * Binds TakeCodeResultActivity's views from a layout root. The constructor finds each required
 * view and stores it in the activity's field. Clicks on txtBack, btnBackToList and btnGotoTihuo
 * all go to the activity's single onViewClicked, which tells them apart by view id. Those three
 * views are also kept in private fields so unbind can detach their listeners. unbind must run
 * once, after the constructor; it clears the activity's fields and this object's own references.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class TakeCodeResultActivity_ViewBinding<T extends TakeCodeResultActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null target is what marks the bindings as already cleared, so
   * a second unbind throws.
   */
  protected T target;

  private View view2131297251;

  private View view2131296358;

  private View view2131296369;

  public TakeCodeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not under source, and
    // castView fails if the view is not a TextView. A layout mismatch therefore shows up at bind
    // time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    // The debouncing listener ignores a click that follows another too closely. Each listener
    // forwards the clicked view unchanged, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    target.txtTihuoStatus = Utils.findRequiredViewAsType(source, R.id.txt_tihuo_status, "field 'txtTihuoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_to_list, "field 'btnBackToList' and method 'onViewClicked'");
    target.btnBackToList = Utils.castView(view, R.id.btn_back_to_list, "field 'btnBackToList'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_tihuo, "field 'btnGotoTihuo' and method 'onViewClicked'");
    target.btnGotoTihuo = Utils.castView(view, R.id.btn_goto_tihuo, "field 'btnGotoTihuo'", Button.class);
    view2131296369 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtMenu = null;
    target.txtTihuoStatus = null;
    target.btnBackToList = null;
    target.btnGotoTihuo = null;

    // Each anonymous listener holds target, so the listeners are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
