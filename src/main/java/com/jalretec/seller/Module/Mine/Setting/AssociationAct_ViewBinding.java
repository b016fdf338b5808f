/*
 * Connects AssociationAct's annotated fields to the views inside a given root view and wires the
 * back label to its handler. The constructor looks up each required view and casts it to the
 * declared type, failing at once if any id is missing or of the wrong type. unbind reverses this:
 * it nulls every field, detaches the back label's listener and clears target. After that, a
 * further unbind throws.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.jalretec.seller.Module.R;

public class AssociationAct_ViewBinding<T extends AssociationAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Only txt_back is clickable here, so this is the only view whose listener unbind must clear.
   */
  private View view2131297251;

  public AssociationAct_ViewBinding(final T target, View source) {
    this.target = target;

    // The message names both the field and the handler, so a missing txt_back reports both uses.
    View view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    // The debouncing listener ignores a second tap until the first has been handled, so finish is
    // not requested twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // AssociationAct.onViewClicked takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    // The remaining views have no click handler, so each is found and cast in one step and is not
    // kept for unbind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtXiehuiName = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_name, "field 'txtXiehuiName'", TextView.class);
    target.txtXiehuiJiancheng = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_jiancheng, "field 'txtXiehuiJiancheng'", TextView.class);
    target.txtXiehuiPlace = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_place, "field 'txtXiehuiPlace'", TextView.class);
    target.txtXiehuiAddress = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_address, "field 'txtXiehuiAddress'", TextView.class);
    target.txtXiehuiCreate = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_create, "field 'txtXiehuiCreate'", TextView.class);
    // The cast must match ExpandableTextView. A plain TextView under this id would fail here
    // rather than later when text is set.
    target.txtXiehuiRange = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_range, "field 'txtXiehuiRange'", ExpandableTextView.class);
    target.txtXiehuiDetail = Utils.findRequiredViewAsType(source, R.id.txt_xiehui_detail, "field 'txtXiehuiDetail'", ExpandableTextView.class);
    target.txtHuizhangName = Utils.findRequiredViewAsType(source, R.id.txt_huizhang_name, "field 'txtHuizhangName'", TextView.class);
    target.txtHuizhangCaller = Utils.findRequiredViewAsType(source, R.id.txt_huizhang_caller, "field 'txtHuizhangCaller'", TextView.class);
    target.txtHuizhangGongsi = Utils.findRequiredViewAsType(source, R.id.txt_huizhang_gongsi, "field 'txtHuizhangGongsi'", TextView.class);
    target.txtLianxiCaller = Utils.findRequiredViewAsType(source, R.id.txt_lianxi_caller, "field 'txtLianxiCaller'", TextView.class);
    target.txtLianxiMobile = Utils.findRequiredViewAsType(source, R.id.txt_lianxi_mobile, "field 'txtLianxiMobile'", TextView.class);
    target.txtLianxiTelephone = Utils.findRequiredViewAsType(source, R.id.txt_lianxi_telephone, "field 'txtLianxiTelephone'", TextView.class);
    target.txtLianxiMail = Utils.findRequiredViewAsType(source, R.id.txt_lianxi_mail, "field 'txtLianxiMail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding the view tree after unbinding.
    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.imgLogo = null;
    target.txtXiehuiName = null;
    target.txtXiehuiJiancheng = null;
    target.txtXiehuiPlace = null;
    target.txtXiehuiAddress = null;
    target.txtXiehuiCreate = null;
    target.txtXiehuiRange = null;
    target.txtXiehuiDetail = null;
    target.txtHuizhangName = null;
    target.txtHuizhangCaller = null;
    target.txtHuizhangGongsi = null;
    target.txtLianxiCaller = null;
    target.txtLianxiMobile = null;
    target.txtLianxiTelephone = null;
    target.txtLianxiMail = null;

    // Removing the listener drops its captured reference to target, so the back label no longer
    // reaches the activity.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
