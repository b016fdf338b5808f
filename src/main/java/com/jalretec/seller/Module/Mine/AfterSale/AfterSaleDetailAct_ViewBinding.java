/*
 * Connects an AfterSaleDetailAct instance to the views of an already-inflated layout. The
 * constructor looks up each view by its R.id under source, checks it against the expected widget
 * type, and stores it in the matching field of target. Five of those views also get click
 * listeners that all forward to target.onViewClicked. unbind reverses this: it nulls every view
 * field on target, detaches the five listeners and forgets target. It works only after the
 * constructor has run, and only once.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.jalretec.seller.Module.R;

/**
 * The type parameter lets a subclass of AfterSaleDetailAct be bound with the same code, as long as
 * it inherits the same view fields and onViewClicked.
 */
public class AfterSaleDetailAct_ViewBinding<T extends AfterSaleDetailAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats a null value here as
   * the sign that the bindings were already released.
   */
  protected T target;

  /**
   * This and the next four fields keep the clickable views so that unbind can remove their
   * listeners without searching the layout again.
   */
  private View view2131297251;

  private View view2131296901;

  private View view2131296368;

  private View view2131296371;

  private View view2131297255;

  /**
   * source must be a view tree that contains every id used below. A missing id or a view of the
   * wrong type fails here with an exception that carries the description string, so the layout and
   * the field types must change together.
   */
  public AfterSaleDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view is used for both;
    // the text only appears in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    // castView is the second half of a required lookup: it checks that the found view is a
    // TextView before the value is assigned to the field.
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    // The debouncing base class filters rapid repeated clicks and calls doClick only for the click
    // that gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, so the view keeps the activity
        // reachable until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call, so only the field name
    // appears in their failure message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtAfterOrderCode = Utils.findRequiredViewAsType(source, R.id.txt_after_order_code, "field 'txtAfterOrderCode'", TextView.class);
    target.txtOrderProcess1 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_1, "field 'txtOrderProcess1'", TextView.class);
    target.txtOrderProcessInfo1 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_info1, "field 'txtOrderProcessInfo1'", TextView.class);
    target.txtOrderProcess2 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_2, "field 'txtOrderProcess2'", TextView.class);
    target.txtOrderProcessInfo2 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_info2, "field 'txtOrderProcessInfo2'", TextView.class);
    target.txtOrderProcess3 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_3, "field 'txtOrderProcess3'", TextView.class);
    target.txtOrderProcessInfo3 = Utils.findRequiredViewAsType(source, R.id.txt_order_process_info3, "field 'txtOrderProcessInfo3'", TextView.class);
    target.rlOrderProcess = Utils.findRequiredViewAsType(source, R.id.rl_order_process, "field 'rlOrderProcess'", RelativeLayout.class);
    target.txtProblemTime = Utils.findRequiredViewAsType(source, R.id.txt_problem_time, "field 'txtProblemTime'", TextView.class);
    // The layout view with this id must be the library's ExpandableTextView, not a plain TextView,
    // for the cast to succeed.
    target.txtProblemContent = Utils.findRequiredViewAsType(source, R.id.txt_problem_content, "field 'txtProblemContent'", ExpandableTextView.class);
    target.rlProblem = Utils.findRequiredViewAsType(source, R.id.rl_problem, "field 'rlProblem'", RelativeLayout.class);
    target.txtHandleTime = Utils.findRequiredViewAsType(source, R.id.txt_handle_time, "field 'txtHandleTime'", TextView.class);
    target.txtSellerAccept = Utils.findRequiredViewAsType(source, R.id.txt_seller_accept, "field 'txtSellerAccept'", TextView.class);
    target.rlHandleResult = Utils.findRequiredViewAsType(source, R.id.rl_handle_result, "field 'rlHandleResult'", RelativeLayout.class);
    target.txtFarmTitle = Utils.findRequiredViewAsType(source, R.id.txt_farm_title, "field 'txtFarmTitle'", TextView.class);
    target.txtKuaidiType = Utils.findRequiredViewAsType(source, R.id.txt_kuaidi_type, "field 'txtKuaidiType'", TextView.class);
    target.imgFg = Utils.findRequiredViewAsType(source, R.id.img_fg, "field 'imgFg'", ImageView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // The whole row is the click target, so a tap anywhere inside it reaches onViewClicked with
    // this RelativeLayout as the argument.
    view = Utils.findRequiredView(source, R.id.rl_after_sale_detail, "field 'rlAfterSaleDetail' and method 'onViewClicked'");
    target.rlAfterSaleDetail = Utils.castView(view, R.id.rl_after_sale_detail, "field 'rlAfterSaleDetail'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderCode = Utils.findRequiredViewAsType(source, R.id.txt_order_code, "field 'txtOrderCode'", TextView.class);
    target.txtShouhuoren = Utils.findRequiredViewAsType(source, R.id.txt_shouhuoren, "field 'txtShouhuoren'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtShoushuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_shoushuo_address, "field 'txtShoushuoAddress'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.recyclerViewProblem = Utils.findRequiredViewAsType(source, R.id.recycler_view_problem, "field 'recyclerViewProblem'", RecyclerView.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_result, "field 'recyclerViewResult'", RecyclerView.class);
    // The field name and the id differ here (txtSaleType is bound to sale_type), so renaming one
    // does not rename the other.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.sale_type, "field 'txtSaleType'", TextView.class);
    target.saleTip = Utils.findRequiredViewAsType(source, R.id.sale_tip, "field 'saleTip'", TextView.class);
    target.llSaleTip = Utils.findRequiredViewAsType(source, R.id.ll_sale_tip, "field 'llSaleTip'", LinearLayout.class);
    target.txtSellerProblemContent = Utils.findRequiredViewAsType(source, R.id.txt_seller_problem_content, "field 'txtSellerProblemContent'", TextView.class);
    target.llViewResult = Utils.findRequiredViewAsType(source, R.id.ll_view_result, "field 'llViewResult'", LinearLayout.class);
    target.txtGoodsTitle = Utils.findRequiredViewAsType(source, R.id.txt_goods_title, "field 'txtGoodsTitle'", TextView.class);
    target.txtTimeLeft = Utils.findRequiredViewAsType(source, R.id.txt_time_left, "field 'txtTimeLeft'", TextView.class);
    // Each of the five click handlers calls the same onViewClicked, so the activity must tell them
    // apart, for example by comparing the view id.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'txtOrderCreateTime'", TextView.class);
    // btn_handle is one of the five clickable views, and its field keeps the underscore spelling
    // shown here.
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'btn_handle' and method 'onViewClicked'");
    target.btn_handle = Utils.castView(view, R.id.btn_handle, "field 'btn_handle'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtBuyerMobile = Utils.findRequiredViewAsType(source, R.id.txt_buyer_mobile, "field 'txtBuyerMobile'", TextView.class);
    // The call view is a TextView with a click handler, so a tap on the text is dispatched in the
    // same way as a button press.
    view = Utils.findRequiredView(source, R.id.txt_call_buyer_mobile, "field 'txtCallBuyerMobile' and method 'onViewClicked'");
    target.txtCallBuyerMobile = Utils.castView(view, R.id.txt_call_buyer_mobile, "field 'txtCallBuyerMobile'", TextView.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCallBuyer = Utils.findRequiredViewAsType(source, R.id.rl_call_buyer, "field 'rlCallBuyer'", RelativeLayout.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    target.AppBarLayout01 = Utils.findRequiredViewAsType(source, R.id.AppBarLayout01, "field 'AppBarLayout01'", AppBarLayout.class);
    // These two ids are searched across the whole source tree, not only inside txtProblemContent,
    // so each must resolve within this layout.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.txtTakePoint = Utils.findRequiredViewAsType(source, R.id.txt_take_point, "field 'txtTakePoint'", TextView.class);
    target.txtTakeAddress = Utils.findRequiredViewAsType(source, R.id.txt_take_address, "field 'txtTakeAddress'", TextView.class);
    target.txtTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_take_name_phone, "field 'txtTakeNamePhone'", TextView.class);
    target.btnStatus1 = Utils.findRequiredViewAsType(source, R.id.btn_status_1, "field 'btnStatus1'", Button.class);
    target.btnStatus2 = Utils.findRequiredViewAsType(source, R.id.btn_status_2, "field 'btnStatus2'", Button.class);
    target.rlBottomStatus = Utils.findRequiredViewAsType(source, R.id.rl_bottom_status, "field 'rlBottomStatus'", RelativeLayout.class);
    // The field fl_bottom_root is filled from the id rl_bottom_root and cast to FrameLayout, so
    // the view with that id must be a FrameLayout.
    target.fl_bottom_root = Utils.findRequiredViewAsType(source, R.id.rl_bottom_root, "field 'fl_bottom_root'", FrameLayout.class);
  }

  /**
   * Call this once the layout is being torn down. Afterwards, every bound field on target is null
   * and none of the five views forwards clicks.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind gets here after target has been cleared and fails instead of silently
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views from the activity. Any activity code that runs after
    // unbind and reads these fields sees null.
    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtOrderStatus = null;
    target.txtAfterOrderCode = null;
    target.txtOrderProcess1 = null;
    target.txtOrderProcessInfo1 = null;
    target.txtOrderProcess2 = null;
    target.txtOrderProcessInfo2 = null;
    target.txtOrderProcess3 = null;
    target.txtOrderProcessInfo3 = null;
    target.rlOrderProcess = null;
    target.txtProblemTime = null;
    target.txtProblemContent = null;
    target.rlProblem = null;
    target.txtHandleTime = null;
    target.txtSellerAccept = null;
    target.rlHandleResult = null;
    target.txtFarmTitle = null;
    target.txtKuaidiType = null;
    target.imgFg = null;
    target.txtGuige = null;
    target.txtPrice = null;
    target.rlAfterSaleDetail = null;
    target.txtOrderCode = null;
    target.txtShouhuoren = null;
    target.txtPhone = null;
    target.txtShoushuoAddress = null;
    target.rlBottom = null;
    target.recyclerViewProblem = null;
    target.recyclerViewResult = null;
    target.txtSaleType = null;
    target.saleTip = null;
    target.llSaleTip = null;
    target.txtSellerProblemContent = null;
    target.llViewResult = null;
    target.txtGoodsTitle = null;
    target.txtTimeLeft = null;
    target.btnCopy = null;
    target.txtOrderCreateTime = null;
    target.btn_handle = null;
    target.txtBuyerMobile = null;
    target.txtCallBuyerMobile = null;
    target.rlCallBuyer = null;
    target.txtMenu = null;
    target.AppBarLayout01 = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.txtTakePoint = null;
    target.txtTakeAddress = null;
    target.txtTakeNamePhone = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.rlBottomStatus = null;
    target.fl_bottom_root = null;

    // Removing each listener cuts the link from the view back to target, and then the stored
    // reference is dropped. The listeners are cleared after the fields, but the order does not
    // matter as long as all five are handled.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
