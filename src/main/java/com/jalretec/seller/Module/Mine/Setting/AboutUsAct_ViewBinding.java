/*
 * Connects AboutUsAct's annotated fields and its onViewClicked handler to the views inside a given
 * root view, and undoes that in unbind. The constructor looks up each required view and casts it
 * to the field's declared type. It routes clicks on rl_call, rl_cache, rl_version, rl_rank and
 * txt_back to target.onViewClicked(View), which tells them apart by id. Each clickable view is
 * also kept in a private field so unbind can detach its listener. After unbind, the instance
 * rejects any further unbind.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class AboutUsAct_ViewBinding<T extends AboutUsAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * This field and the next four hold the clickable views only so unbind can remove their click
   * listeners.
   */
  private View view2131296910;

  private View view2131296909;

  private View view2131296960;

  private View view2131296948;

  private View view2131297251;

  public AboutUsAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once and then cast separately, because the same View object is needed for
    // the field, for unbind and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    view2131296910 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "field 'rlRank' and method 'onViewClicked'");
    target.rlRank = Utils.castView(view, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept for
    // unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    target.txtCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txt_current_version, "field 'txtCurrentVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.toolbar = null;
    target.rlCall = null;
    target.rlCache = null;
    target.rlVersion = null;
    target.rlRank = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.txtCache = null;
    target.txtCurrentVersion = null;

    // Removing the listeners drops their captured references to target, so the views no longer
    // reach the activity.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
