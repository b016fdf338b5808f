/*
 * Connects LoginAct's annotated fields and click handler to the inflated views. The constructor
 * looks up each required view, casts it, and stores it on the target. The ten clickable views get
 * a DebouncingOnClickListener that forwards to onViewClicked, and each is also kept in a private
 * field. unbind later uses those fields to detach the listeners and null every reference, and it
 * can run only once.
 */
package com.jalretec.seller.Module.Login;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jalretec.seller.Module.R;

public class LoginAct_ViewBinding<T extends LoginAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  protected T target;

  /**
   * Each view field like this one holds a clickable view only so unbind can remove its listener.
   * This one holds txt_register, and the ones below follow the order of the constructor.
   */
  private View view2131297325;

  private View view2131297272;

  private View view2131296372;

  private View view2131297305;

  private View view2131297251;

  private View view2131296547;

  private View view2131296549;

  private View view2131296548;

  private View view2131296545;

  private View view2131296546;

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is missing from source or has the
   * wrong type, so the layout must contain every id used here.
   */
  public LoginAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    view2131297325 = view;
    // The debouncing listener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_find_pass, "field 'txtFindPass' and method 'onViewClicked'");
    target.txtFindPass = Utils.castView(view, R.id.txt_find_pass, "field 'txtFindPass'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes' and method 'onViewClicked'");
    target.txtOpenCloseEyes = Utils.castView(view, R.id.txt_open_close_eyes, "field 'txtOpenCloseEyes'", TextView.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // floatMenu, the title, and both edit fields are only looked up and stored; they get no
    // listener.
    target.floatMenu = Utils.findRequiredViewAsType(source, R.id.float_menu, "field 'floatMenu'", FloatingActionsMenu.class);
    // The five domain-switch buttons are bound for clicks only, with no field on LoginAct.
    view = Utils.findRequiredView(source, R.id.fl_btn_pro, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_uat, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_test, "method 'onViewClicked'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_168, "method 'onViewClicked'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_205, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtToolbarTitle = null;
    target.editPass = null;
    target.txtRegister = null;
    target.txtFindPass = null;
    target.btnLogin = null;
    target.editAccount = null;
    target.txtOpenCloseEyes = null;
    target.txtBack = null;
    target.floatMenu = null;

    // The listeners are cleared before the fields are nulled, so the views no longer call back
    // into LoginAct after unbinding.
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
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

    // Nulling target is what makes any later unbind call throw.
    this.target = null;
  }
}
