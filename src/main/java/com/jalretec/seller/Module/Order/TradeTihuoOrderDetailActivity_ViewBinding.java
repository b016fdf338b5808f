/*
 * Binds the self-pickup order detail layout to the view fields of a TradeTihuoOrderDetailActivity
 * and sends clicks on five of those views to its single onViewClicked(View) handler. The
 * constructor looks up every view by id under the given source view, checks it against the field's
 * type and assigns it to the target. For the five clickable views it also keeps the raw View in a
 * private field. unbind() later uses those fields to detach the listeners after it has nulled
 * every target field. The expected order is the constructor once, on an already inflated layout,
 * then unbind() at most once.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

/**
 * @desc 自提单详情
 */
public class TradeTihuoOrderDetailActivity_ViewBinding<T extends TradeTihuoOrderDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind(); a null value here marks the bindings as cleared, and
     * unbind() relies on that to reject a second call.
     */
    protected T target;

    /**
     * Keeps the untyped View of each clickable view apart from the typed target fields, because
     * unbind() nulls those target fields before it removes the listeners through these references.
     */
    private View txtBackView;
    private View btnNatiView;
    private View btnCopyView;
    private View btnContactsBuyView;
    private View tvOrderTakegoodsView;

    /**
     * Lookups run in the order written, so a missing id or wrong type throws partway through and
     * leaves the target with only the fields assigned before the failure.
     */
    public TradeTihuoOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description when no view
        // has the id; the text names both the field and the method because this one view fills
        // both roles.
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView and fails with an error naming
        // the field if the layout declares another widget under this id.
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        txtBackView = view;
        // A debouncing listener drops a click that arrives right after one it has just handled, so
        // a fast double tap reaches onViewClicked only once; all five listeners call that same
        // method, so the activity must tell the source apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handling use findRequiredViewAsType, which does the lookup and
        // the type check in one call, so no raw View is kept for them.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        //-----------------顾客自提信息-----------------
        target.tvCustomerPick = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick, "field 'tvCustomerPick'", TextView.class);
        // Each view in this pickup section is required, so the layout must contain all of them
        // even when the activity hides the section.
        target.tvCustomerPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick_address, "field 'tvCustomerPickAddress'", TextView.class);
        target.tvCustomerPickUser = Utils.findRequiredViewAsType(source, R.id.tv_customer_pick_user, "field 'tvCustomerPickUser'", TextView.class);
        // Second clickable view; the same find, cast, store and listen steps as for txt_back
        // apply, and its raw View goes to btnNatiView for unbind().
        view = Utils.findRequiredView(source, R.id.btn_nati, "field 'btnNati' and method 'onViewClicked'");
        target.btnNati = Utils.castView(view, R.id.btn_nati, "field 'btnNati'", Button.class);
        btnNatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPickUser = Utils.findRequiredViewAsType(source, R.id.tv_pick_user, "field 'tvPickUser'", TextView.class);
        target.tvPickPhone = Utils.findRequiredViewAsType(source, R.id.tv_pick_phone, "field 'tvPickPhone'", TextView.class);
        // The enclosing RelativeLayout of the pickup section is bound as well, which lets the
        // activity show or hide the whole block at once.
        target.rlCustomerPickup = Utils.findRequiredViewAsType(source, R.id.rl_customer_pickup, "field 'rlCustomerPickup'", RelativeLayout.class);
        //-----------------商品信息-----------------
        target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
        target.ivProd = Utils.findRequiredViewAsType(source, R.id.iv_prod, "field 'ivProd'", ImageView.class);
        target.tvGname = Utils.findRequiredViewAsType(source, R.id.tv_gname, "field 'tvGname'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rlShopContent = Utils.findRequiredViewAsType(source, R.id.rl_shop_content, "field 'rlShopContent'", RelativeLayout.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
        //-----------------基本信息-----------------
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        // Third clickable view; a tap reaches the shared onViewClicked with this button as the
        // argument.
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
        target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_create, "field 'tvOrderCreate'", TextView.class);
        target.tvOrderCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'tvOrderCreatetime'", TextView.class);
        // Each order milestone is bound as a label, a time text and a RelativeLayout row, so every
        // milestone row can be shown or hidden on its own.
        target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
        target.tvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
        target.tvOrderPaymenttime = Utils.findRequiredViewAsType(source, R.id.tv_order_paymenttime, "field 'tvOrderPaymenttime'", TextView.class);
        target.rlPaymentTime = Utils.findRequiredViewAsType(source, R.id.rl_payment_time, "field 'rlPaymentTime'", RelativeLayout.class);
        target.tvOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery, "field 'tvOrderDelivery'", TextView.class);
        target.tvOrderDeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_order_deliverytime, "field 'tvOrderDeliverytime'", TextView.class);
        target.rlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rlDeliveryTime'", RelativeLayout.class);
        target.tvOrderReceive = Utils.findRequiredViewAsType(source, R.id.tv_order_receive, "field 'tvOrderReceive'", TextView.class);
        target.tvOrderReceivetime = Utils.findRequiredViewAsType(source, R.id.tv_order_receivetime, "field 'tvOrderReceivetime'", TextView.class);
        target.rlOrderReceivetime = Utils.findRequiredViewAsType(source, R.id.rl_order_receivetime, "field 'rlOrderReceivetime'", RelativeLayout.class);
        target.tvOrderGodelivery = Utils.findRequiredViewAsType(source, R.id.tv_order_godelivery, "field 'tvOrderGodelivery'", TextView.class);
        target.tvOrderGodeliverytime = Utils.findRequiredViewAsType(source, R.id.tv_order_godeliverytime, "field 'tvOrderGodeliverytime'", TextView.class);
        target.rlOrderGodeliverytime = Utils.findRequiredViewAsType(source, R.id.rl_order_godeliverytime, "field 'rlOrderGodeliverytime'", RelativeLayout.class);
        target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
        target.tvOrderFinishtime = Utils.findRequiredViewAsType(source, R.id.tv_order_finishtime, "field 'tvOrderFinishtime'", TextView.class);
        target.rlOrderFinishtime = Utils.findRequiredViewAsType(source, R.id.rl_order_finishtime, "field 'rlOrderFinishtime'", RelativeLayout.class);
        target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
        target.tvOrderCanceltime = Utils.findRequiredViewAsType(source, R.id.tv_order_canceltime, "field 'tvOrderCanceltime'", TextView.class);
        target.rlOrderCanceltime = Utils.findRequiredViewAsType(source, R.id.rl_order_canceltime, "field 'rlOrderCanceltime'", RelativeLayout.class);
        // The container that holds all the milestone rows above is bound too, so the activity can
        // hide the whole time record in one step.
        target.llOrderTimeRecord = Utils.findRequiredViewAsType(source, R.id.ll_order_time_record, "field 'llOrderTimeRecord'", LinearLayout.class);
        //-----------------支付信息-----------------
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        target.tvBuyaccount = Utils.findRequiredViewAsType(source, R.id.tv_buyaccount, "field 'tvBuyaccount'", TextView.class);
        // Fourth clickable view, bound and wired the same way as the other buttons.
        view = Utils.findRequiredView(source, R.id.btn_contacts_buy, "field 'btnContactsBuy' and method 'onViewClicked'");
        target.btnContactsBuy = Utils.castView(view, R.id.btn_contacts_buy, "field 'btnContactsBuy'", Button.class);
        btnContactsBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopsTotal = Utils.findRequiredViewAsType(source, R.id.tv_shops_total, "field 'tvShopsTotal'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.tvPaymentDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_desc, "field 'tvPaymentDesc'", TextView.class);
        target.tvPaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_payment_total, "field 'tvPaymentTotal'", TextView.class);
        // This clickable view is cast to TextView, not Button, so the layout may declare it as any
        // TextView subclass; its raw View still goes into tvOrderTakegoodsView for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.tv_order_takegoods, "field 'tvOrderTakegoods' and method 'onViewClicked'");
        target.tvOrderTakegoods = Utils.castView(view, R.id.tv_order_takegoods, "field 'tvOrderTakegoods'", TextView.class);
        tvOrderTakegoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last bindings have no listeners, so unbind() only nulls their target fields.
        target.rlTakegoods = Utils.findRequiredViewAsType(source, R.id.rl_takegoods, "field 'rlTakegoods'", RelativeLayout.class);
        target.txtRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_money, "field 'txtRedPacketMoney'", TextView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    }

    /**
     * Undoes the constructor. It clears every field the constructor assigned on the target,
     * detaches the five listeners and drops the target reference.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the rest of the method works on one reference while
        // this.target is cleared only at the very end.
        T target = this.target;
        // A second call finds the null left by the final step and throws instead of doing nothing,
        // which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity's view fields are null, so any activity code that
        // touches them after unbinding gets a NullPointerException.
        target.txtBack = null;
        target.txtTitle = null;
        target.txtMenu = null;
        target.toolbar = null;
        target.tvCustomerPick = null;
        target.tvCustomerPickAddress = null;
        target.tvCustomerPickUser = null;
        target.btnNati = null;
        target.tvPickUser = null;
        target.tvPickPhone = null;
        target.rlCustomerPickup = null;
        target.tvFname = null;
        target.ivProd = null;
        target.tvGname = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.rlShopContent = null;
        target.llGoods = null;
        target.tvLeaveMessage = null;
        target.tvOrderCode = null;
        target.btnCopy = null;
        target.tvOrderCreate = null;
        target.tvOrderCreatetime = null;
        target.rlCreateTime = null;
        target.tvOrderPayment = null;
        target.tvOrderPaymenttime = null;
        target.rlPaymentTime = null;
        target.tvOrderDelivery = null;
        target.tvOrderDeliverytime = null;
        target.rlDeliveryTime = null;
        target.tvOrderReceive = null;
        target.tvOrderReceivetime = null;
        target.rlOrderReceivetime = null;
        target.tvOrderGodelivery = null;
        target.tvOrderGodeliverytime = null;
        target.rlOrderGodeliverytime = null;
        target.tvOrderFinish = null;
        target.tvOrderFinishtime = null;
        target.rlOrderFinishtime = null;
        target.tvOrderCancel = null;
        target.tvOrderCanceltime = null;
        target.rlOrderCanceltime = null;
        target.llOrderTimeRecord = null;
        target.tvPaymentMethod = null;
        target.tvBuyaccount = null;
        target.btnContactsBuy = null;
        target.tvShopsTotal = null;
        target.tvOrderTotal = null;
        target.tvPaymentDesc = null;
        target.tvPaymentTotal = null;
        target.tvOrderTakegoods = null;
        target.rlTakegoods = null;
        target.txtRedPacketMoney = null;
        target.rlRedPacket = null;

        // Each listener captures the final target parameter, so clearing it breaks the chain from
        // the still-living view back to the activity; the raw View fields are used because the
        // typed target fields are already null by this point.
        txtBackView.setOnClickListener(null);
        txtBackView = null;
        btnNatiView.setOnClickListener(null);
        btnNatiView = null;
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        btnContactsBuyView.setOnClickListener(null);
        btnContactsBuyView = null;
        tvOrderTakegoodsView.setOnClickListener(null);
        tvOrderTakegoodsView = null;

        // Clearing the target last is what makes the guard at the top of unbind() reject any later
        // call.
        this.target = null;
    }
}
