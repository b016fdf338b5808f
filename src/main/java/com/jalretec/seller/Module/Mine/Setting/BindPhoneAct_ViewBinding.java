/*
 * Wires BindPhoneAct's views for ButterKnife. The constructor finds each field's view by id under
 * the given root and sends clicks on the back label and save button to onViewClicked. unbind nulls
 * every field, detaches both listeners, and drops the target. It may run once only, because a
 * repeat call throws.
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

public class BindPhoneAct_ViewBinding<T extends BindPhoneAct> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; btnSaveView does the same for save.
   */
  private View txtBackView;

  private View btnSaveView;

  public BindPhoneAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if activity_bind_phone lacks this id, so each id used here must exist
    // in that layout.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurrentPhone = Utils.findRequiredViewAsType(source, R.id.txt_current_phone, "field 'txtCurrentPhone'", TextView.class);
    target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_new_phone, "field 'edNewPhone'", AppCompatEditText.class);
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
    // A null target means unbind already ran, and calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtCurrentPhone = null;
    target.edNewPhone = null;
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
