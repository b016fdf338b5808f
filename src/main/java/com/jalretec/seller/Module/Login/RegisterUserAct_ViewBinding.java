/*
 * Binds RegisterUserAct's view fields to views looked up in a source view and forwards clicks on
 * five of them to onViewClicked. The constructor fills the target's fields and keeps its own
 * references to the clickable views. unbind uses those references to remove the listeners, then
 * nulls every bound field and the target. It throws if called again.
 */
package com.jalretec.seller.Module.Login;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class RegisterUserAct_ViewBinding<T extends RegisterUserAct> implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listeners independently of the target's fields.
   */
  private View txtHasAccountView;
  private View btnRegisterView;
  private View txtBackView;
  private View txtOpenCloseEyesView;
  private View txtNotReceivedVCodeView;

  public RegisterUserAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw while binding if the id is missing or the view has another type, so a
    // layout mismatch surfaces as soon as binding runs.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'edPhoneNum'", AppCompatEditText.class);
    target.btnVCode = Utils.findRequiredViewAsType(source, R.id.btn_v_code, "field 'btnVCode'", Button.class);
    // Views that also take a click are fetched once as a plain View and then cast for the field.
    // The same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.txt_has_account, "field 'txtHasAccount' and method 'onViewClicked'");
    target.txtHasAccount = Utils.castView(view, R.id.txt_has_account, "field 'txtHasAccount'", TextView.class);
    txtHasAccountView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view to the shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes' and method 'onViewClicked'");
    target.txtOpenCloseEyes = Utils.castView(view, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes'", TextView.class);
    txtOpenCloseEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields have no click handler, so a typed lookup is enough.
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", AppCompatEditText.class);
    target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_v_code, "field 'editVCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_not_received_v_code, "field 'txtNotReceivedVCode' and method 'onViewClicked'");
    target.txtNotReceivedVCode = Utils.castView(view, R.id.txt_not_received_v_code, "field 'txtNotReceivedVCode'", TextView.class);
    txtNotReceivedVCodeView = view;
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
    // A second unbind fails here instead of reaching the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtToolbarTitle = null;
    target.edPhoneNum = null;
    target.btnVCode = null;
    target.txtHasAccount = null;
    target.btnRegister = null;
    target.txtBack = null;
    target.txtOpenCloseEyes = null;
    target.editPass = null;
    target.editVCode = null;
    target.txtNotReceivedVCode = null;

    // Removing each listener drops the anonymous class that holds the target, so the views no
    // longer reference the activity.
    txtHasAccountView.setOnClickListener(null);
    txtHasAccountView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtOpenCloseEyesView.setOnClickListener(null);
    txtOpenCloseEyesView = null;
    txtNotReceivedVCodeView.setOnClickListener(null);
    txtNotReceivedVCodeView = null;

    this.target = null;
  }
}
