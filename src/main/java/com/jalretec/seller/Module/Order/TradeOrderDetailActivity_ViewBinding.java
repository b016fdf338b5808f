/*
 * Wires each view field of a TradeOrderDetailActivity to its widget in a layout, and later
 * releases them. The constructor resolves each field from the source view by resource id and
 * expected class, and unbind() sets the same fields back to null, so both lists must name the same
 * fields. An instance is created once for a bound layout and unbound once: after unbind() the
 * target reference is gone and a second call fails. A field added to the activity needs a lookup
 * line here and a matching null line in unbind().
 */
package com.jalretec.seller.Module.Order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

/**
 * Generic over T so that a subclass of TradeOrderDetailActivity can be bound by the same code.
 * Every assignment writes a field of the activity directly, so those fields must be non-private
 * and visible from this package.
 */
public class TradeOrderDetailActivity_ViewBinding<T extends TradeOrderDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(), and is null afterwards; unbind()
   * checks this to detect a second call.
   */
  protected T target;

  /**
   * Runs every lookup eagerly in order. The first id that is absent from source, or whose view is
   * not of the requested class, makes ButterKnife throw an IllegalStateException naming the field,
   * and the fields assigned before it stay set on the activity.
   */
  public TradeOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only describes the field in the failure message; the lookup itself uses
    // the id and the class. For example, if the layout has no view with id txt_red_packet_money,
    // the error names field 'txtRedPacketMoney'.
    target.txtRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_money, "field 'txtRedPacketMoney'", TextView.class);
    // Rows bound as RelativeLayout must be declared in the layout as RelativeLayout or a subclass
    // of it; a plain View or LinearLayout with that id fails the type check.
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    // Buttons are only looked up here and no click listeners are attached, so any click handling
    // has to be set up by the activity itself.
    target.m_btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'm_btn_copy'", Button.class);
    target.m_tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'm_tv_order_status'", TextView.class);
    target.m_tv_order_close_time = Utils.findRequiredViewAsType(source, R.id.tv_order_close_time, "field 'm_tv_order_close_time'", TextView.class);
    target.m_tv_other_order_status = Utils.findRequiredViewAsType(source, R.id.tv_other_order_status, "field 'm_tv_other_order_status'", TextView.class);
    target.m_rl_create_time = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'm_rl_create_time'", RelativeLayout.class);
    target.m_rl_payment_time = Utils.findRequiredViewAsType(source, R.id.rl_payment_time, "field 'm_rl_payment_time'", RelativeLayout.class);
    target.m_rl_delivery_time = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'm_rl_delivery_time'", RelativeLayout.class);
    target.m_rl_order_receivetime = Utils.findRequiredViewAsType(source, R.id.rl_order_receivetime, "field 'm_rl_order_receivetime'", RelativeLayout.class);
    target.m_rl_order_finishtime = Utils.findRequiredViewAsType(source, R.id.rl_order_finishtime, "field 'm_rl_order_finishtime'", RelativeLayout.class);
    target.m_rl_order_canceltime = Utils.findRequiredViewAsType(source, R.id.rl_order_canceltime, "field 'm_rl_order_canceltime'", RelativeLayout.class);
    target.m_rl_order_godeliverytime = Utils.findRequiredViewAsType(source, R.id.rl_order_godeliverytime, "field 'm_rl_order_godeliverytime'", RelativeLayout.class);
    target.m_rl_pending_payment = Utils.findRequiredViewAsType(source, R.id.rl_pending_payment, "field 'm_rl_pending_payment'", RelativeLayout.class);
    target.m_tv_order_finish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'm_tv_order_finish'", TextView.class);
    target.m_rl_bottom_logistics = Utils.findRequiredViewAsType(source, R.id.rl_bottom_logistics, "field 'm_rl_bottom_logistics'", RelativeLayout.class);
    target.m_tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'm_tv_order_cancel'", TextView.class);
    target.m_rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'm_rl_bottom'", RelativeLayout.class);
    // m_ll_goods is the only field bound as LinearLayout, so changing the container type of
    // ll_goods in the layout means changing this class and the field type together.
    target.m_ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'm_ll_goods'", LinearLayout.class);
    target.m_rl_express = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'm_rl_express'", RelativeLayout.class);
    target.m_tv_payment_desc = Utils.findRequiredViewAsType(source, R.id.tv_payment_desc, "field 'm_tv_payment_desc'", TextView.class);
    target.m_rl_customer_pickup = Utils.findRequiredViewAsType(source, R.id.rl_customer_pickup, "field 'm_rl_customer_pickup'", RelativeLayout.class);
    target.m_tv_delivery_method = Utils.findRequiredViewAsType(source, R.id.tv_delivery_method, "field 'm_tv_delivery_method'", TextView.class);
    target.m_rl_order_receiveinfo = Utils.findRequiredViewAsType(source, R.id.rl_order_receiveinfo, "field 'm_rl_order_receiveinfo'", RelativeLayout.class);
    target.m_btn_nati = Utils.findRequiredViewAsType(source, R.id.btn_nati, "field 'm_btn_nati'", Button.class);
    target.m_tv_customer_pick = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick, "field 'm_tv_customer_pick'", TextView.class);
    target.m_tv_customer_pick_address = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick_address, "field 'm_tv_customer_pick_address'", TextView.class);
    target.m_tv_customer_pick_user = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick_user, "field 'm_tv_customer_pick_user'", TextView.class);
    target.m_tv_pick_user = Utils.findRequiredViewAsType(source, R.id.tv_pick_user, "field 'm_tv_pick_user'", TextView.class);
    target.m_tv_pick_phone = Utils.findRequiredViewAsType(source, R.id.tv_pick_phone, "field 'm_tv_pick_phone'", TextView.class);
    target.m_tv_fname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'm_tv_fname'", TextView.class);
    target.m_tv_leave_message = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'm_tv_leave_message'", TextView.class);
    // The text fields from here on are plain TextView lookups; the view's text is neither read nor
    // set here, so the activity fills them after binding.
    target.m_tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'm_tv_order_code'", TextView.class);
    target.m_tv_order_createtime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'm_tv_order_createtime'", TextView.class);
    target.m_tv_order_paymenttime = Utils.findRequiredViewAsType(source, R.id.tv_order_paymenttime, "field 'm_tv_order_paymenttime'", TextView.class);
    target.m_tv_order_deliverytime = Utils.findRequiredViewAsType(source, R.id.tv_order_deliverytime, "field 'm_tv_order_deliverytime'", TextView.class);
    target.m_tv_order_receivetime = Utils.findRequiredViewAsType(source, R.id.tv_order_receivetime, "field 'm_tv_order_receivetime'", TextView.class);
    target.m_tv_order_godeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_order_godeliverytime, "field 'm_tv_order_godeliverytime'", TextView.class);
    target.m_tv_order_finishtime = Utils.findRequiredViewAsType(source, R.id.tv_order_finishtime, "field 'm_tv_order_finishtime'", TextView.class);
    target.m_tv_order_canceltime = Utils.findRequiredViewAsType(source, R.id.tv_order_canceltime, "field 'm_tv_order_canceltime'", TextView.class);
    target.m_tv_shops_total = Utils.findRequiredViewAsType(source, R.id.tv_shops_total, "field 'm_tv_shops_total'", TextView.class);
    target.m_tv_express_total = Utils.findRequiredViewAsType(source, R.id.tv_express_total, "field 'm_tv_express_total'", TextView.class);
    target.m_tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'm_tv_order_total'", TextView.class);
    target.m_tv_payment_total = Utils.findRequiredViewAsType(source, R.id.tv_payment_total, "field 'm_tv_payment_total'", TextView.class);
    target.m_rl_farm_name_detail = Utils.findRequiredViewAsType(source, R.id.rl_farm_name_detail, "field 'm_rl_farm_name_detail'", RelativeLayout.class);
    target.m_tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'm_tv_receive'", TextView.class);
    target.m_tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tv_phone'", TextView.class);
    target.m_tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'm_tv_address'", TextView.class);
    target.m_btn_cancel_order = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'm_btn_cancel_order'", Button.class);
    target.m_btn_payment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'm_btn_payment'", Button.class);
    target.m_btn_contacts_buy = Utils.findRequiredViewAsType(source, R.id.btn_contacts_buy, "field 'm_btn_contacts_buy'", Button.class);
    target.m_tv_buyaccount = Utils.findRequiredViewAsType(source, R.id.tv_buyaccount, "field 'm_tv_buyaccount'", TextView.class);
    target.m_rl_order_delivery = Utils.findRequiredViewAsType(source, R.id.rl_order_delivery, "field 'm_rl_order_delivery'", RelativeLayout.class);
    target.m_tv_order_delivery = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery, "field 'm_tv_order_delivery'", TextView.class);
    target.m_rl_new_express = Utils.findRequiredViewAsType(source, R.id.rl_new_express, "field 'm_rl_new_express'", RelativeLayout.class);
    target.m_tv_new_express = Utils.findRequiredViewAsType(source, R.id.tv_new_express, "field 'm_tv_new_express'", TextView.class);
    target.m_tv_new_express_time = Utils.findRequiredViewAsType(source, R.id.tv_new_express_time, "field 'm_tv_new_express_time'", TextView.class);
    target.m_btn_logistics = Utils.findRequiredViewAsType(source, R.id.btn_logistics, "field 'm_btn_logistics'", Button.class);
    target.m_rl_takegoods = Utils.findRequiredViewAsType(source, R.id.rl_takegoods, "field 'm_rl_takegoods'", RelativeLayout.class);
    target.m_tv_order_takegoods = Utils.findRequiredViewAsType(source, R.id.tv_order_takegoods, "field 'm_tv_order_takegoods'", TextView.class);
    // Each lookup line is independent of the others, so a new field can go anywhere in this list
    // as long as unbind() gets a matching null line.
    target.txt_pintuan_status = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_status, "field 'txt_pintuan_status'", TextView.class);
  }

  /**
   * Clears each field the constructor set, so that once its layout is torn down the activity no
   * longer keeps those views reachable through these fields.
   */
  @Override
  public void unbind() {
    // Copied into a local so that the null check and all the clearing below use one reference,
    // even though this.target is nulled at the end.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The clearing order has no meaning of its own; what matters is that every field assigned in
    // the constructor is cleared here.
    target.txtRedPacketMoney = null;
    target.rlRedPacket = null;
    target.m_tv_title = null;
    target.m_btn_copy = null;
    target.m_tv_order_status = null;
    target.m_tv_order_close_time = null;
    target.m_tv_other_order_status = null;
    target.m_rl_create_time = null;
    target.m_rl_payment_time = null;
    target.m_rl_delivery_time = null;
    target.m_rl_order_receivetime = null;
    target.m_rl_order_finishtime = null;
    target.m_rl_order_canceltime = null;
    target.m_rl_order_godeliverytime = null;
    target.m_rl_pending_payment = null;
    target.m_tv_order_finish = null;
    target.m_rl_bottom_logistics = null;
    target.m_tv_order_cancel = null;
    target.m_rl_bottom = null;
    target.m_ll_goods = null;
    target.m_rl_express = null;
    target.m_tv_payment_desc = null;
    target.m_rl_customer_pickup = null;
    target.m_tv_delivery_method = null;
    target.m_rl_order_receiveinfo = null;
    target.m_btn_nati = null;
    target.m_tv_customer_pick = null;
    target.m_tv_customer_pick_address = null;
    target.m_tv_customer_pick_user = null;
    target.m_tv_pick_user = null;
    target.m_tv_pick_phone = null;
    target.m_tv_fname = null;
    target.m_tv_leave_message = null;
    target.m_tv_order_code = null;
    target.m_tv_order_createtime = null;
    target.m_tv_order_paymenttime = null;
    target.m_tv_order_deliverytime = null;
    target.m_tv_order_receivetime = null;
    target.m_tv_order_godeliverytime = null;
    target.m_tv_order_finishtime = null;
    target.m_tv_order_canceltime = null;
    target.m_tv_shops_total = null;
    target.m_tv_express_total = null;
    target.m_tv_order_total = null;
    target.m_tv_payment_total = null;
    target.m_rl_farm_name_detail = null;
    target.m_tv_receive = null;
    target.m_tv_phone = null;
    target.m_tv_address = null;
    target.m_btn_cancel_order = null;
    target.m_btn_payment = null;
    target.m_btn_contacts_buy = null;
    target.m_tv_buyaccount = null;
    target.m_rl_order_delivery = null;
    target.m_tv_order_delivery = null;
    target.m_rl_new_express = null;
    target.m_tv_new_express = null;
    target.m_tv_new_express_time = null;
    target.m_btn_logistics = null;
    target.m_rl_takegoods = null;
    target.m_tv_order_takegoods = null;
    target.txt_pintuan_status = null;

    // Dropping the reference marks the binding as spent, so the activity can be collected even
    // while this Unbinder object is still held.
    this.target = null;
  }
}
