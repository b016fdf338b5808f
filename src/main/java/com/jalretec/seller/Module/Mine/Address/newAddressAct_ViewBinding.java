/*
 * Binds newAddressAct's views to its fields and connects the back text, the region row and the
 * save button to its onViewClicked. The constructor finds each required view by id and casts it to
 * the field's type. It keeps the three clickable views so unbind can remove their listeners.
 * unbind nulls every bound field, listener and the target, and a second call on the same binding
 * throws IllegalStateException.
 */
package com.jalretec.seller.Module.Mine.Address;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class newAddressAct_ViewBinding<T extends newAddressAct> implements Unbinder {
  protected T target;

  /**
   * These three view fields are kept only so unbind can remove the listeners set in the
   * constructor.
   */
  private View txtBackClickView;

  private View rlChooseCityClickView;

  private View btnAcceptClickView;

  public newAddressAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail with the given description if the layout lacks this id or
    // the view has another type.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackClickView = view;
    // Clicks pass through a debouncing listener to target.onViewClicked, which receives the
    // clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editPerson = Utils.findRequiredViewAsType(source, R.id.edit_person, "field 'editPerson'", AppCompatEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_city, "field 'rlChooseCity' and method 'onViewClicked'");
    target.rlChooseCity = Utils.castView(view, R.id.rl_choose_city, "field 'rlChooseCity'", RelativeLayout.class);
    rlChooseCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    btnAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChooseSheng = Utils.findRequiredViewAsType(source, R.id.txt_choose_sheng, "field 'txtChooseSheng'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; a later call throws here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.editPerson = null;
    target.editPhone = null;
    target.rlChooseCity = null;
    target.editDetailAddress = null;
    target.btnAccept = null;
    target.txtChooseSheng = null;

    txtBackClickView.setOnClickListener(null);
    txtBackClickView = null;
    rlChooseCityClickView.setOnClickListener(null);
    rlChooseCityClickView = null;
    btnAcceptClickView.setOnClickListener(null);
    btnAcceptClickView = null;

    this.target = null;
  }
}
