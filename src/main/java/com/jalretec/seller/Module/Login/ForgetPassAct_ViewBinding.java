/*
 * Wires ForgetPassAct's layout into its fields and routes its clicks. The constructor finds each
 * required view in source and casts it into the matching target field. For the four clickable
 * views it also installs a debouncing listener that forwards to onViewClicked, and it keeps each
 * of those views in a field. unbind reverses all of this and can succeed only once per binding.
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

public class ForgetPassAct_ViewBinding<T extends ForgetPassAct> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so a null value here is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listeners even though the target's own fields are nulled
   * first.
   */
  private View txtBackView;
  private View txtOpenCloseEyesView;
  private View btnLoginView;
  private View txtNotReceivedVCodeView;

  public ForgetPassAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source, so the
    // layout must contain every id listed here.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are only looked up and cast, with no listener attached.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.edPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'edPhoneNum'", AppCompatEditText.class);
    target.editVCode = Utils.findRequiredViewAsType(source, R.id.edit_v_code, "field 'editVCode'", AppCompatEditText.class);
    target.btnVCode = Utils.findRequiredViewAsType(source, R.id.btn_v_code, "field 'btnVCode'", Button.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes' and method 'onViewClicked'");
    target.txtOpenCloseEyes = Utils.castView(view, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes'", TextView.class);
    txtOpenCloseEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A second unbind throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtToolbarTitle = null;
    target.edPhoneNum = null;
    target.editVCode = null;
    target.btnVCode = null;
    target.editPass = null;
    target.txtOpenCloseEyes = null;
    target.btnLogin = null;
    target.txtNotReceivedVCode = null;

    // The listeners are removed because each anonymous listener captures target, and clearing them
    // stops the views from holding references back to the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtOpenCloseEyesView.setOnClickListener(null);
    txtOpenCloseEyesView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtNotReceivedVCodeView.setOnClickListener(null);
    txtNotReceivedVCodeView = null;

    this.target = null;
  }
}
