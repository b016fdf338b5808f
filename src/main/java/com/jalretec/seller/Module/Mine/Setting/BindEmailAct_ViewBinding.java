/*
 * Wires BindEmailAct's views for ButterKnife. The constructor finds each field's view by id under
 * the given root, assigns it to the activity, and hooks the back label and save button to
 * onViewClicked. unbind reverses this by nulling the fields and removing both listeners. It works
 * once only, because a second call finds target null and throws.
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

public class BindEmailAct_ViewBinding<T extends BindEmailAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; btnSaveView serves the same purpose for the
   * save button.
   */
  private View txtBackView;

  private View btnSaveView;

  public BindEmailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the root has no view with this id, so every id listed here must
    // exist in activity_bind_email. The message string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Both clickable views route to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurrentEmail = Utils.findRequiredViewAsType(source, R.id.txt_current_email, "field 'txtCurrentEmail'", TextView.class);
    target.edNewEmail = Utils.findRequiredViewAsType(source, R.id.ed_new_email, "field 'edNewEmail'", AppCompatEditText.class);
    target.txtSendCode = Utils.findRequiredViewAsType(source, R.id.txt_send_code, "field 'txtSendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_v_code, "field 'editVCode'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise touch listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtCurrentEmail = null;
    target.edNewEmail = null;
    target.txtSendCode = null;
    target.btnSave = null;
    target.editVCode = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
