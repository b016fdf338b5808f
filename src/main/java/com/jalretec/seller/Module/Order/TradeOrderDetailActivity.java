/*
 * Shows the seller one trade order: it reads the order id from the launching intent, fetches the
 * order through OrderModel, and fills goods, prices, addresses, timestamps and status-specific
 * panels from the returned data bean. getOrderInfo stores status, deliver_way and mDataBean from
 * the response and then calls initTab, which has to run after those fields are set because every
 * view it fills reads them; for status 2 it also requests the newest tracking entry. One
 * CountDownTimerUtil field, util, drives the live countdown or waiting-time label; it is cancelled
 * before an RxBus reload, before opening the deliver screen, and on destroy. An RxBus event on
 * "RX_BUS_UPDATE_ORDER_DETAIL" carries a new order id and triggers a fresh load, while onClick
 * routes the buttons to clipboard copy, the payment dialog, delivery, map, express tracking, a
 * phone call and pickup-code scanning.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.Bean.order.TradeOrderDetailBean;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.CallBack.LoadingCallback;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.Module.Album.FarmAddressMapActivity;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.models.OrderModel;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.CountDownTimerUtil;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TradeOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag passed to LogUtil when the pay time cannot be parsed in status 2 or 3.
     */
    private String TAG = "TradeOrderDetailActivity";
    /**
     * Performs both network requests on this screen: getOrderDetail for the order and
     * getDeliverOrder for tracking entries.
     */
    OrderModel orderModel = new OrderModel();

    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.tv_order_status)
    TextView m_tv_order_status;
    @BindView(R.id.tv_other_order_status)
    TextView m_tv_other_order_status;

    //Order closed
    @BindView(R.id.tv_order_close_time)
    TextView m_tv_order_close_time;
    //Goods list
    @BindView(R.id.ll_goods)
    LinearLayout m_ll_goods;
    //delivery method
    @BindView(R.id.rl_bottom_logistics)
    RelativeLayout m_rl_bottom_logistics;
    @BindView(R.id.tv_delivery_method)
    TextView m_tv_delivery_method;
    @BindView(R.id.rl_pending_payment)
    RelativeLayout m_rl_pending_payment;

    //Pick Dot  Person
    @BindView(R.id.tv_customer_pick)
    TextView m_tv_customer_pick;
    /*自提点地址*/
    @BindView(R.id.tv_customer_pick_address)
    TextView m_tv_customer_pick_address;
    @BindView(R.id.tv_fname)
    TextView m_tv_fname;
    /*自提点负责人*/
    @BindView(R.id.tv_customer_pick_user)
    TextView m_tv_customer_pick_user;
    @BindView(R.id.rl_customer_pickup)
    RelativeLayout m_rl_customer_pickup;
    @BindView(R.id.tv_leave_message)
    TextView m_tv_leave_message;
    @BindView(R.id.rl_farm_name_detail)
    RelativeLayout m_rl_farm_name_detail;
    //order details
    @BindView(R.id.tv_order_createtime)
    TextView m_tv_order_createtime;
    @BindView(R.id.tv_order_paymenttime)
    TextView m_tv_order_paymenttime;
    @BindView(R.id.tv_order_deliverytime)
    TextView m_tv_order_deliverytime;
    @BindView(R.id.tv_order_receivetime)
    TextView m_tv_order_receivetime;
    @BindView(R.id.tv_order_godeliverytime)
    TextView m_tv_order_godeliverytime;
    @BindView(R.id.tv_order_finishtime)
    TextView m_tv_order_finishtime;
    @BindView(R.id.rl_order_canceltime)
    RelativeLayout m_rl_order_canceltime;
    @BindView(R.id.tv_order_canceltime)
    TextView m_tv_order_canceltime;
    @BindView(R.id.tv_order_code)
    TextView m_tv_order_code;
    @BindView(R.id.btn_copy)
    Button m_btn_copy;
    @BindView(R.id.btn_nati)
    Button m_btn_nati;
    @BindView(R.id.btn_payment)
    Button m_btn_payment;
    @BindView(R.id.btn_cancel_order)
    Button m_btn_cancel_order;
    @BindView(R.id.btn_logistics)
    Button m_btn_logistics;
    @BindView(R.id.btn_contacts_buy)
    Button m_btn_contacts_buy;
    @BindView(R.id.tv_buyaccount)
    TextView m_tv_buyaccount;
    @BindView(R.id.tv_order_cancel)
    TextView m_tv_order_cancel;
    @BindView(R.id.tv_order_finish)
    TextView m_tv_order_finish;
    //to be sent
    @BindView(R.id.rl_order_delivery)
    RelativeLayout m_rl_order_delivery;
    @BindView(R.id.tv_order_delivery)
    TextView m_tv_order_delivery;
    //Red Envelopes
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.txt_red_packet_money)
    TextView txtRedPacketMoney;
    // Pending pickup
    @BindView(R.id.tv_order_takegoods)
    TextView m_tv_order_takegoods;
    @BindView(R.id.rl_delivery_time)
    RelativeLayout m_rl_delivery_time;
    @BindView(R.id.tv_receive)
    TextView m_tv_receive;
    @BindView(R.id.rl_takegoods)
    RelativeLayout m_rl_takegoods;
    @BindView(R.id.tv_pick_user)
    TextView m_tv_pick_user;
    @BindView(R.id.tv_pick_phone)
    TextView m_tv_pick_phone;

    @BindView(R.id.tv_phone)
    TextView m_tv_phone;
    @BindView(R.id.tv_address)
    TextView m_tv_address;
    //Customer paid
    @BindView(R.id.rl_payment_time)
    RelativeLayout m_rl_payment_time;
    @BindView(R.id.rl_express)
    RelativeLayout m_rl_express;
    @BindView(R.id.rl_order_receiveinfo)
    RelativeLayout m_rl_order_receiveinfo;
    //Goods total price
    @BindView(R.id.tv_shops_total)
    TextView m_tv_shops_total;
    //Freight
    @BindView(R.id.tv_express_total)
    TextView m_tv_express_total;
    //Order total price (including freight)
    @BindView(R.id.tv_order_total)
    TextView m_tv_order_total;
    @BindView(R.id.tv_payment_desc)
    TextView m_tv_payment_desc;
    //Total amount
    @BindView(R.id.tv_payment_total)
    TextView m_tv_payment_total;
    @BindView(R.id.rl_order_receivetime)
    RelativeLayout m_rl_order_receivetime;
    @BindView(R.id.rl_order_godeliverytime)
    RelativeLayout m_rl_order_godeliverytime;
    @BindView(R.id.rl_order_finishtime)
    RelativeLayout m_rl_order_finishtime;

    @BindView(R.id.txt_pintuan_status)
    TextView txt_pintuan_status;

    @BindView(R.id.rl_create_time)
    RelativeLayout m_rl_create_time;

    @BindView(R.id.rl_bottom)
    RelativeLayout m_rl_bottom;

    @BindView(R.id.rl_new_express)
    RelativeLayout m_rl_new_express;


    @BindView(R.id.tv_new_express)
    TextView m_tv_new_express;
    @BindView(R.id.tv_new_express_time)
    TextView m_tv_new_express_time;

    /**
     * Server order status, which picks the branch in initTab: 0 payment countdown, 1 time waited
     * since payment, 2 auto-receive countdown, 3 pickup countdown, 4 finished, 5 cancelled, 99
     * goods only. It is 1 until the first response arrives.
     */
    private int status = 1;
    private Dialog mDialog;
    /**
     * A new Dialog is built on every popPaymentMethod call and stored here.
     */
    private Dialog mPaymentDialog;
    /**
     * In initTab, 1 selects the pickup-point layout and any other value selects the express
     * layout; it also chooses which time rows a finished order shows.
     */
    private int deliver_way = 1;
    /**
     * Sent as "orderId"; onCreate sets it to -1 when the intent has no "id" extra, and each RxBus
     * update overwrites it.
     */
    private int id = 1;
    /**
     * The only timer reference: initTab and calcRemainTime replace it, and the RxBus handler, the
     * deliver click and onDestroy cancel it.
     */
    CountDownTimerUtil util;
    /**
     * Null until the first successful load; onClick and initTab read it with no null check of
     * their own, so the buttons depend on a completed load.
     */
    private TradeOrderDetailBean.DataBean mDataBean;
    Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Two fixed decimals for every amount, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Parses pay_time for the status 2 and 3 deadlines; a string in any other pattern throws and
     * the label is left unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Rebuilds the goods list from mDataBean.getOrder_detail(), adding one inflated row per entry
     * with image, name, spec, unit price, quantity and a struck-through original price.
     */
    @SuppressLint("SetTextI18n")
    private void addGoods(boolean isBuyer){
        // Clearing first keeps rows from piling up when the order is loaded again after an RxBus
        // update or a refresh.
        m_ll_goods.removeAllViews();
        for (int i = 0; i < mDataBean.getOrder_detail().size(); i++) {
            TradeOrderDetailBean.DataBean.OrderDetailBean orderDetail = mDataBean.getOrder_detail().get(i);
            View view = getLayoutInflater().inflate(R.layout.item_goods_style2, null);
            ImageView iv_prod = view.findViewById(R.id.iv_prod);
            TextView tv_gname = view.findViewById(R.id.tv_gname);
            TextView tv_spec = view.findViewById(R.id.tv_spec);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_original_price = view.findViewById(R.id.tv_original_price);

            // Original price is shown raw, without decimalFormat, unlike the unit price below.
            tv_original_price.setText("¥ "+orderDetail.getOriginalPrice());
            tv_original_price.getPaint().setAntiAlias(true);//抗锯齿
            // OR-ing in the strike-through flag keeps the anti-alias and any other paint flags
            // that are already set.
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Placeholder is used both while loading and when loading fails, and centerCrop fills
            // the square image view.
            Glide.with(TradeOrderDetailActivity.this)
                    .load(mDataBean.getOrder_detail().get(i).getImage_url())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .centerCrop())
                    .into(iv_prod);
            tv_gname.setText(mDataBean.getOrder_detail().get(i).getGoods_name());
            // Type 2 orders show the original price; the same type turns on the pintuan tag in
            // initTab.
            if (mDataBean.getType() == 2) {
                tv_original_price.setVisibility(View.VISIBLE);
            } else {
                tv_original_price.setVisibility(View.GONE);
            }
            // With one characteristic it goes to Util.getString with 8; with two, each goes with 5
            // and they are joined by a space.
            if (TextUtils.isEmpty(orderDetail.getGoods_character_two())) {
                tv_spec.setText("规格:" +  Util.getString(orderDetail.getGoods_character_one(), 8));
            } else {
                tv_spec.setText("规格:" + Util.getString(orderDetail.getGoods_character_one(), 5)+" "+Util.getString(orderDetail.getGoods_character_two(), 5));
            }
            // Unit price with two decimals, so 9.9 shows as "¥9.90", and the quantity gets an "x"
            // prefix, as in "x3".
            tv_price.setText("¥" + decimalFormat.format(mDataBean.getOrder_detail().get(i).getGoods_price()));
            tv_num.setText("x" + mDataBean.getOrder_detail().get(i).getGoods_num());
            m_ll_goods.addView(view);
        }
    }


    /**
     * Base-class hook that binds this activity's views; onCreate also binds directly.
     */
    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_trade_orderdetail;
    }

    /**
     * Left empty because views are filled only after the order data arrives, in initTab.
     */
    @Override
    protected void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no "id" extra the request goes out with orderId "-1".
        id = intent.getIntExtra("id", -1);
        // Must run before the setOnClickListener calls below, since the bound fields are null
        // until now.
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        m_btn_cancel_order.setOnClickListener(this);
        m_btn_payment.setOnClickListener(this);
        m_btn_contacts_buy.setOnClickListener(this);
        m_rl_order_delivery.setOnClickListener(this);
        m_btn_nati.setOnClickListener(this);
        m_rl_farm_name_detail.setOnClickListener(this);
        m_btn_copy.setOnClickListener(this);
        m_tv_order_delivery.setOnClickListener(this);
        m_btn_logistics.setOnClickListener(this);
        m_tv_order_takegoods.setOnClickListener(this);
        m_rl_new_express.setOnClickListener(this);
        // The first load starts before the RxBus subscription, so only events that arrive after
        // this point trigger a reload.
        getOrderInfo();
        registerRxBus("RX_BUS_UPDATE_ORDER_DETAIL");
        // The event payload is cast to int, so it must be an Integer; the old timer is cancelled
        // so two timers never write to the same label.
        observableObj.subscribe(o -> {
            id = (int) o;
            if(util!=null){
                util.cancel();
            }
            getOrderInfo();
        });
    }

    /**
     * Unregisters the bus key and cancels the timer so ticks stop updating the views of a closed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterRxBus("RX_BUS_UPDATE_ORDER_DETAIL");
        if (util!=null)
            util.cancel();
    }

    /**
     * Dispatches clicks by view id; every branch that reads mDataBean assumes an order has already
     * loaded.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_back:
                TradeOrderDetailActivity.this.finish();
                break;
            case R.id.btn_copy:  /*copy*/
                ClipboardManager cm;
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the order code as plain text with an empty clip label.
                ClipData clipData = ClipData.newPlainText("", mDataBean.getCode());
                cm.setPrimaryClip(clipData);

                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_payment:
                popPaymentMethod();
                break;
            case R.id.tv_order_delivery:
            case R.id.rl_order_delivery:
                // The timer is cancelled before leaving for the deliver-goods list, which receives
                // the whole data bean as the "order_bean" extra.
                if (util!=null){
                    util.cancel();
                }
                intent = new Intent(v.getContext(), TradeDeliverGoodsListActivity.class);
                intent.putExtra("order_bean", mDataBean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_nati:
                // Opens the map screen with no extras.
                startActivity(new Intent(this, FarmAddressMapActivity.class));
                break;
            // The logistics button and the newest-express row both open the express detail screen
            // with the order code as "id" and the deliver code.
            case R.id.btn_logistics:
                intent = new Intent(v.getContext(), OrderExpressDetailActivity.class);
                intent.putExtra("id", mDataBean.getCode());
                intent.putExtra("deliver_code",mDataBean.getDeliver_code());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_contacts_buy:
                // Calls the buyer account's phone number through PermissionUtil.callPhone.
                PermissionUtil.callPhone(mDataBean.getUserPhone());
                break;
            case R.id.tv_order_takegoods:
                takeGoods();
                break;
            case R.id.rl_new_express:
                intent = new Intent(v.getContext(), OrderExpressDetailActivity.class);
                intent.putExtra("id", mDataBean.getCode());
                intent.putExtra("deliver_code",mDataBean.getDeliver_code());
                ActivityUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }



    /**
     * Fills every label from mDataBean and then sets visibility by status and deliver_way; it must
     * run only after getOrderInfo has stored the response.
     */
    @SuppressLint("SetTextI18n")
    private void initTab() {
        m_tv_title.setText("订单详情");
        if(mDataBean!=null){
            // Only the pickup-point and pickup-person texts sit inside this null check; the lines
            // after it read mDataBean directly.
            m_tv_customer_pick.setText("自提点: " + mDataBean.getTake_point_name());
            m_tv_customer_pick_address.setText(mDataBean.getTake_district() + mDataBean.getTake_address());
            m_tv_customer_pick_user.setText(mDataBean.getTake_point_contacts() + "    " + mDataBean.getTake_point_mobile());
            m_tv_pick_user.setText("提货人: " + mDataBean.getTake_contacts());
            m_tv_pick_phone.setText(mDataBean.getTake_mobile());
        }
        m_tv_fname.setText(mDataBean.getFarm_name());
        m_tv_leave_message.setText("留言: " + mDataBean.getLeave_msg());
        m_tv_order_code.setText("订单编号: " + mDataBean.getCode());
        m_tv_order_createtime.setText(mDataBean.getCreate());
        m_tv_order_paymenttime.setText(mDataBean.getPay_time());
        m_tv_order_deliverytime.setText(mDataBean.getDeliver_time());

        // One perform_time value feeds three rows; status and deliver_way decide which of those
        // rows is visible.
        m_tv_order_receivetime.setText(mDataBean.getPerform_time());
        m_tv_order_godeliverytime.setText(mDataBean.getPerform_time());
        m_tv_order_finishtime.setText(mDataBean.getPerform_time());
        m_tv_order_canceltime.setText(mDataBean.getCancel_time());
        m_tv_buyaccount.setText("买家账号: " + mDataBean.getUserPhone());
        // The cast requires the button's background to be a GradientDrawable, otherwise it throws
        // ClassCastException; the stroke is 2 px in colorPrimary.
        GradientDrawable contactsBackground = (GradientDrawable) m_btn_contacts_buy.getBackground();
        contactsBackground.setStroke(2, android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
        // A coupon amount of 5 shows the row as "- ¥ 5.00"; zero or less hides it.
        if (mDataBean.getCoupon().getMount() > 0) {
            rlRedPacket.setVisibility(View.VISIBLE);
            txtRedPacketMoney.setText("- ¥ " + decimalFormat.format(mDataBean.getCoupon().getMount()));
        } else {
            rlRedPacket.setVisibility(View.GONE);
        }
        //总价
        double goodsPrice = 0.0;
        // Goods total is the sum of unit price times quantity, so 2 × 3.50 plus 1 × 10 gives
        // "¥17.00"; freight is always shown as "¥0.00".
        for (int i = 0; i < mDataBean.getOrder_detail().size(); i++) {
            goodsPrice=goodsPrice+mDataBean.getOrder_detail().get(i).getGoods_price() * mDataBean.getOrder_detail().get(i).getGoods_num();
        }
        m_tv_shops_total.setText("¥" + decimalFormat.format(goodsPrice));
        m_tv_express_total.setText("¥0.00");
        // Any exception while formatting the order or paid totals is swallowed, so those two
        // labels keep their earlier text.
        try {
            m_tv_order_total.setText("¥" + decimalFormat.format(mDataBean.getMount()));
            m_tv_payment_total.setText("¥" + decimalFormat.format(mDataBean.getRealMount()));
        } catch (Exception ex) {
        }
        m_tv_receive.setText("收货人: " + mDataBean.getContacts());
        m_tv_phone.setText(mDataBean.getMobile());
        m_tv_address.setText("收货地址: " + mDataBean.getAddress());
        GradientDrawable copyBackground = (GradientDrawable) m_btn_copy.getBackground();
        copyBackground.setStroke(2, Color.parseColor("#979797"));//color是边框的颜色
        //region Order status
        m_tv_order_close_time.setVisibility(View.GONE);
        // Only these header labels are reset here; other rows keep whatever visibility the layout
        // or an earlier call left, and each case below turns on what it needs.
        m_tv_order_status.setVisibility(View.GONE);
        m_tv_other_order_status.setVisibility(View.GONE);
        txt_pintuan_status.setText("拼团");
        if (mDataBean.getType() == 2) {
            txt_pintuan_status.setVisibility(View.VISIBLE);
        } else {
            txt_pintuan_status.setVisibility(View.GONE);
        }
        //endregion
        switch (status) {
            // Awaiting payment: counts down to end_time and hides the bottom bar and
            // pending-payment panel.
            case 0:
                addGoods(false);
                m_rl_order_delivery.setVisibility(View.GONE);
                m_tv_order_status.setVisibility(View.VISIBLE);
                m_tv_order_close_time.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setVisibility(View.GONE);
                m_tv_order_status.setText("等待买家付款");
                try {
                    // End time minus now gives the timer length; an end_time 90 minutes ahead
                    // gives 5,400,000 ms. A parse failure skips the timer and leaves the label as
                    // it was.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date endTime = sdf.parse(mDataBean.getEnd_time());
                    long currentTime = new Date().getTime();
                    long countDownInterval = 1000;
                    final long diff = endTime.getTime() - currentTime;
                    util = new CountDownTimerUtil(diff,countDownInterval);
                    util.start();
                    util.setCountDownListener(str ->{
                        // diff is fixed when the timer is created, so the label's visibility is
                        // set from the original remaining time and not from the tick values.
                        if (str.length == 3){
                            if(diff>0){
                                m_tv_order_close_time.setVisibility(View.VISIBLE);
                            }else {
                                m_tv_order_close_time.setVisibility(View.GONE);
                            }
                            m_tv_order_close_time.setText("距离交易关闭还剩" +
                                    str[0] + "小时" + str[1] + "分");
                        }
                    });
                } catch (Exception ex) {
                }
                m_tv_order_finish.setVisibility(View.GONE);
                m_tv_order_cancel.setVisibility(View.GONE);
                m_tv_order_receivetime.setVisibility(View.GONE);
                m_rl_pending_payment.setVisibility(View.GONE);
                m_rl_bottom.setVisibility(View.GONE);
                break;
            // Waiting for shipment: shows the deliver entry and bottom bar along with a running
            // wait time.
            case 1:
                addGoods(true);
                m_rl_order_delivery.setVisibility(View.VISIBLE);
                m_tv_order_status.setVisibility(View.VISIBLE);
                m_tv_order_close_time.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setVisibility(View.GONE);
                m_tv_order_status.setText("等待卖家发货");
                m_tv_order_finish.setVisibility(View.GONE);
                m_tv_order_cancel.setVisibility(View.GONE);
                m_tv_order_receivetime.setVisibility(View.GONE);
                // Timer only drives the periodic refresh of the waiting time since payment
                final long now= new Date().getTime();
                util = new CountDownTimerUtil(now,1000);
                util.start();

                // Each tick shows now minus pay_time through Util.formatTime, so a payment made
                // 3,600,000 ms ago is formatted from that value.
                util.setCountDownListener(str ->{
                      m_tv_order_close_time.setText("买家已等待"+
                              Util.formatTime(new Date().getTime()- TimeUtils.string2Millis(mDataBean.getPay_time())));
                });
                m_rl_payment_time.setVisibility(View.VISIBLE);
                m_rl_bottom.setVisibility(View.VISIBLE);
                break;
            // Waiting for receipt: the deadline is pay_time plus 20 days, and the state text
            // follows the time because stateFirst is false.
            case 2:
                addGoods(true);
                m_rl_order_delivery.setVisibility(View.GONE);
                m_tv_order_status.setVisibility(View.VISIBLE);
                m_tv_order_close_time.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setVisibility(View.GONE);
                m_tv_order_status.setText("等待买家收货");
                try {
                    // A pay time ten days old leaves ten days, so calcRemainTime gets a diff of
                    // 864,000,000 ms.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sdf.parse(mDataBean.getPay_time()));
                    calendar.add(Calendar.DATE, 20);
                    calcRemainTime(calendar.getTime(),new Date(),"自动收货",false);
                } catch (Exception ex) {
                    LogUtil.logi(TAG, "errortimeMsg" + ex.getMessage());
                }
                m_tv_order_finish.setVisibility(View.GONE);
                m_tv_order_cancel.setVisibility(View.GONE);
                m_tv_order_receivetime.setVisibility(View.VISIBLE);
                m_rl_payment_time.setVisibility(View.VISIBLE);
                m_rl_delivery_time.setVisibility(View.VISIBLE);
                m_rl_bottom_logistics.setVisibility(View.VISIBLE);
                m_rl_bottom.setVisibility(View.VISIBLE);
                break;
            // Waiting for pickup: the deadline is pay_time plus 30 days, and the state text comes
            // before the time because stateFirst is true.
            case 3:
                addGoods(true);
                m_rl_order_delivery.setVisibility(View.GONE);
                m_tv_order_status.setVisibility(View.VISIBLE);
                m_tv_order_close_time.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setVisibility(View.GONE);
                m_tv_order_status.setText("等待买家提货");
                try {
                    Calendar calendar= Calendar.getInstance();
                    calendar.setTime(sdf.parse(mDataBean.getPay_time()));
                    calendar.add(Calendar.DATE,30);
                    calcRemainTime(calendar.getTime(),new Date(),"距离提货结束还剩",true);
                } catch (Exception ex) {
                    LogUtil.logi(TAG, "errortimeMsg" + ex.getMessage());
                }
                m_rl_create_time.setVisibility(View.VISIBLE);
                m_rl_payment_time.setVisibility(View.VISIBLE);
                m_rl_takegoods.setVisibility(View.VISIBLE);
                m_rl_bottom.setVisibility(View.VISIBLE);
                break;
            // Finished: hides the countdown and the action bars, then shows the finish-time row
            // for pickup orders or the receive and delivery rows for express orders.
            case 4:
                addGoods(true);
                m_rl_order_delivery.setVisibility(View.GONE);
                m_tv_order_status.setVisibility(View.GONE);
                m_tv_order_close_time.setVisibility(View.GONE);
                m_tv_other_order_status.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setText("已完成");
                m_tv_order_finish.setVisibility(View.VISIBLE);
                m_tv_order_cancel.setVisibility(View.GONE);
                m_rl_create_time.setVisibility(View.VISIBLE);
                m_rl_payment_time.setVisibility(View.VISIBLE);
                m_rl_order_finishtime.setVisibility(View.VISIBLE);

                m_rl_pending_payment.setVisibility(View.GONE);
                m_rl_bottom_logistics.setVisibility(View.GONE);
                m_rl_bottom.setVisibility(View.GONE);
                //region 自提点的状态走
                if (deliver_way == 1) {
                    m_rl_order_receivetime.setVisibility(View.GONE);
                    m_rl_order_godeliverytime.setVisibility(View.VISIBLE);
                    m_rl_delivery_time.setVisibility(View.GONE);
                } else {
                    m_rl_order_receivetime.setVisibility(View.VISIBLE);
                    m_rl_order_godeliverytime.setVisibility(View.GONE);
                    m_rl_delivery_time.setVisibility(View.VISIBLE);
                }
                //endregion
                break;
            // Cancelled: shows the cancel-time row and hides the action bars.
            case 5:
                addGoods(false);
                m_rl_order_delivery.setVisibility(View.GONE);
                m_tv_order_status.setVisibility(View.GONE);
                m_tv_order_close_time.setVisibility(View.GONE);
                m_tv_other_order_status.setVisibility(View.VISIBLE);
                m_tv_other_order_status.setText("已取消");
                m_tv_order_finish.setVisibility(View.GONE);
                m_tv_order_cancel.setVisibility(View.VISIBLE);
                m_tv_order_receivetime.setVisibility(View.GONE);
                m_rl_create_time.setVisibility(View.VISIBLE);
                m_rl_order_canceltime.setVisibility(View.VISIBLE);
                m_rl_pending_payment.setVisibility(View.GONE);
                m_rl_bottom_logistics.setVisibility(View.GONE);
                m_rl_bottom.setVisibility(View.GONE);
                break;
            // Status 99 only rebuilds the goods list and leaves every visibility as it is.
            case 99:
                addGoods(false);
                break;
            // Any other status renders no goods rows at all.
            default:
                break;
        }
        //region Delivery method
        if (deliver_way == 1) {
            m_tv_delivery_method.setText("上门自提");
            m_rl_customer_pickup.setVisibility(View.VISIBLE);
            m_rl_express.setVisibility(View.GONE);
            m_rl_order_receiveinfo.setVisibility(View.GONE);
            m_tv_order_deliverytime.setVisibility(View.GONE);
        } else {
            m_tv_delivery_method.setText("快递配送");
            m_rl_customer_pickup.setVisibility(View.GONE);
            m_rl_express.setVisibility(View.VISIBLE);
            m_rl_order_receiveinfo.setVisibility(View.VISIBLE);
            m_tv_order_deliverytime.setVisibility(View.VISIBLE);
        }
        //endregion
        m_tv_payment_desc.setText(status == 0 ? "应付款" : "实付款");
    }


    /**
     * Requests the order by id, showing the loading state first and the error state on onError or
     * onFailure; onSuccess stores the data and renders it.
     */
    private void getOrderInfo(){
        Map<String, String> request = new HashMap<>();
        // The id goes out as a decimal string, so 57 becomes "57".
        request.put("orderId", id + "");
       loadService.showCallback(LoadingCallback.class);
        orderModel.getOrderDetail(request, new ObjectCallBack() {
            @Override
            public void onError() {
                loadService.showCallback(ErrorCallback.class);
            }

            @Override
            public void onFailure(String msg) {
                loadService.showCallback(ErrorCallback.class);
            }

            @Override
            public void onSuccess(Object response) {
                TradeOrderDetailBean orderDetailBean = (TradeOrderDetailBean) response;
                // status and deliver_way are copied out before initTab reads them;
                // getExpressDetail needs mDataBean, which is assigned on the line just before it.
                status =  orderDetailBean.getData().getStatus();
                deliver_way = orderDetailBean.getData().getDeliver_way();
                mDataBean = orderDetailBean.getData();
                //To get logistics information
                if(status==2)
                    getExpressDetail();
                initTab();
            }

            @Override
            public void onComplete() {
                // Switches the load service to the success view.
                loadService.showSuccess();
            }
        });
    }

    /**
     * Base refresh hook; reloads the current id without changing it.
     */
    @Override
    protected void doRefresh() {
        super.doRefresh();
        getOrderInfo();
    }

    /*
     * @Description Pop-up payment method selection
     *
     */
    private void popPaymentMethod() {
        // Builds a bottom-anchored dialog with two rows whose clicks go to this activity's
        // onClick.
        mPaymentDialog = new Dialog(this, R.style.bottom_dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.popupwindow_wechat_apaily, null);
        RelativeLayout rl_zhifubao = mView.findViewById(R.id.rl_zhifubao_payment);
        RelativeLayout rl_weixin   = mView.findViewById(R.id.rl_weixin_payment);
        rl_zhifubao.setOnClickListener(this);
        rl_weixin.setOnClickListener(this);

        mPaymentDialog.setContentView(mView);
        Window dialogWindow = mPaymentDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        // The size is applied after show(), at full screen width and one third of screen height,
        // so a 1920 px tall screen gives 640 px.
        mPaymentDialog.show();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = getResources().getDisplayMetrics().heightPixels / 3;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Replaces util with a one-second countdown from startDate to endDate and writes the remaining time
     * into the close-time label. When stateFirst is true, state comes before the time text; otherwise it
     * comes after. If endDate is not later than startDate, the label is hidden on each tick. Any
     * exception is swallowed, so the label is simply left as it was.
     */
    private void calcRemainTime(Date endDate, Date startDate, String state, boolean stateFirst){
        try {
             // Five days left gives 432,000,000 ms; zero or a negative value still starts the
             // timer, but each tick hides the label.
             long diff =endDate.getTime()-startDate.getTime();
             util = new CountDownTimerUtil(diff,1000);
            util.start();
            util.setCountDownListener(str ->{
                    if(diff>0){
                        String timedesc="";
                        // A three-part tick is read as hours and minutes and a four-part tick as
                        // days, hours and minutes; any other length leaves the time text empty.
                        if (str.length == 3){
                            timedesc = str[0] + "小时" + str[1] + "分";
                        }else if (str.length == 4){
                            timedesc = str[0] + "天"+str[1] + "小时" + str[2] + "分";
                        }
                        if (stateFirst){
                            m_tv_order_close_time.setText(state + timedesc);
                        }else {
                            m_tv_order_close_time.setText(timedesc+ state);
                        }
                        m_tv_order_close_time.setVisibility(View.VISIBLE);
                    }else {
                        m_tv_order_close_time.setVisibility(View.GONE);
                    }
            });
        }catch (Exception e){

        }
    }
    /*
     * @Description 获取物流详情
     *
     */
    private void getExpressDetail() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("order", mDataBean.getDeliver_code());
        orderModel.getDeliverOrder(request, new ObjectCallBack() {
            // Errors and failures are ignored, so the row keeps the visibility it already had.
            @Override
            public void onError() {
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(Object data) {
                DeliverOrderBean bean = (DeliverOrderBean) data;
                // Only the first tracking entry is shown, and only once there is one.
                if (bean.getData().getData().isEmpty()) {
                    return;
                }
                // This is the only place the newest-express row is made visible.
                m_rl_new_express.setVisibility(View.VISIBLE);
                m_tv_new_express.setText(bean.getData().getData().get(0).getContext());
                m_tv_new_express_time.setText(bean.getData().getData().get(0).getTime());
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /*
     * @Description Open the pickup code scanner, asking for camera permission first
     *
     */
    private   void takeGoods() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ActivityUtils.startActivity(TakeCodeActivity.class);
        } else {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            ActivityUtils.startActivity(TakeCodeActivity.class);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
        }
    }

    /**
     * Binds again and unbinds the returned Unbinder, which clears the bound view references.
     */
    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
