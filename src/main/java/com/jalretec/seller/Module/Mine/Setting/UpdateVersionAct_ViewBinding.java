/*
 * Connects an UpdateVersionAct instance to its layout. The constructor looks up each view by id
 * inside source, casts it and stores it in the target's fields. It also wires the back text and
 * the update button to the target's onViewClicked. unbind undoes this by clearing those fields and
 * detaching both listeners, and may run only once per binding.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class UpdateVersionAct_ViewBinding<T extends UpdateVersionAct> implements Unbinder {
  protected T target;

  /**
   * The back and update views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their click listeners.
   */
  private View txtBackView;

  private View btnUpdateView;

  public UpdateVersionAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Both clickable views route to the same onViewClicked, which receives the clicked view to
    // tell them apart; the debouncing listener filters quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txt_current_version, "field 'txtCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtIsNew = Utils.findRequiredViewAsType(source, R.id.txt_is_new, "field 'txtIsNew'", TextView.class);
    target.txtUpdateInfo = Utils.findRequiredViewAsType(source, R.id.txt_update_info, "field 'txtUpdateInfo'", TextView.class);
    target.txtUpdateTitle = Utils.findRequiredViewAsType(source, R.id.txt_update_title, "field 'txtUpdateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtCurrentVersion = null;
    target.btnUpdate = null;
    target.txtIsNew = null;
    target.txtUpdateInfo = null;
    target.txtUpdateTitle = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    this.target = null;
  }
}
