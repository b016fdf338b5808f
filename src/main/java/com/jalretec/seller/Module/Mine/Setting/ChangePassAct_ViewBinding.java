/*
 * Binds ChangePassAct's views by id and routes clicks on the back, eye and save views to its
 * onViewClicked, and unbind reverses all of it. The constructor fills the target's fields. unbind
 * may run once, after which the target holds no views and no listeners.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class ChangePassAct_ViewBinding<T extends ChangePassAct> implements Unbinder {
  protected T target;

  /**
   * These keep the three clickable views so unbind can clear their listeners after the target's
   * own fields have been set to null.
   */
  private View txtBackView;

  private View txtEyesView;

  private View btnSaveView;

  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here with an
   * exception naming the field.
   */
  public ChangePassAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then passes the
    // clicked view to onViewClicked, which tells the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edOldPass = Utils.findRequiredViewAsType(source, R.id.ed_old_pass, "field 'edOldPass'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_eyes, "field 'txtEyes' and method 'onViewClicked'");
    target.txtEyes = Utils.castView(view, R.id.txt_eyes, "field 'txtEyes'", TextView.class);
    txtEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewPass = Utils.findRequiredViewAsType(source, R.id.ed_new_pass, "field 'edNewPass'", AppCompatEditText.class);
    target.edNewPassAccept = Utils.findRequiredViewAsType(source, R.id.ed_new_pass_accept, "field 'edNewPassAccept'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.edOldPass = null;
    target.txtEyes = null;
    target.edNewPass = null;
    target.edNewPassAccept = null;
    target.btnSave = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtEyesView.setOnClickListener(null);
    txtEyesView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
