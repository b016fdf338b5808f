/*
 * Shows one pickup order to the seller and lets them check the buyer's pickup code. onCreate reads
 * the order id from the intent and calls getOrderInfo, which covers the screen with a loading page
 * and fetches the order through OrderModel. On success the order data is stored in mDataBean,
 * initTab fills the header, pickup, time and amount views, and addGoods inflates one row per order
 * line. Tapping the pickup button posts the order id and pickup code through PresenterControl; on
 * success it opens TakeCodeResultActivity with the returned status and closes this screen.
 * doRefresh repeats the fetch, and every click handler except back and navigation reads mDataBean.
 */
package com.jalretec.seller.Module.Order;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretec.seller.Bean.order.TradeOrderDetailBean;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.CallBack.LoadingCallback;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Album.FarmAddressMapActivity;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.models.OrderModel;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class TradeTihuoOrderDetailActivity extends BaseActivity {


    /**
     * Each annotated view field is filled by ButterKnife when butterKnife() binds this activity,
     * and each matches the view with the same id in the layout from layoutId().
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.rl_order_canceltime)
    RelativeLayout rlOrderCanceltime;
    @BindView(R.id.rl_order_finishtime)
    RelativeLayout rlOrderFinishtime;
    @BindView(R.id.rl_order_receivetime)
    RelativeLayout rlOrderReceivetime;
    @BindView(R.id.ll_order_time_record)
    LinearLayout llOrderTimeRecord;
    @BindView(R.id.rl_delivery_time)
    RelativeLayout rlDeliveryTime;
    @BindView(R.id.rl_payment_time)
    RelativeLayout rlPaymentTime;
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.txt_red_packet_money)
    TextView txtRedPacketMoney;
    @BindView(R.id.tv_shops_total)
    TextView tvShopsTotal;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_payment_total)
    TextView tvPaymentTotal;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_order_createtime)
    TextView tvOrderCreatetime;
    @BindView(R.id.tv_order_create)
    TextView tvOrderCreate;
    @BindView(R.id.tv_order_paymenttime)
    TextView tvOrderPaymenttime;
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;
    @BindView(R.id.tv_order_godeliverytime)
    TextView tvOrderGodeliverytime;
    @BindView(R.id.tv_order_godelivery)
    TextView tvOrderGodelivery;
    @BindView(R.id.tv_order_receivetime)
    TextView tvOrderReceivetime;
    @BindView(R.id.tv_order_receive)
    TextView tvOrderReceive;
    @BindView(R.id.tv_order_deliverytime)
    TextView tvOrderDeliverytime;
    @BindView(R.id.tv_order_delivery)
    TextView tvOrderDelivery;
    @BindView(R.id.tv_order_finishtime)
    TextView tvOrderFinishtime;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_order_canceltime)
    TextView tvOrderCanceltime;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_buyaccount)
    TextView tvBuyaccount;
    @BindView(R.id.btn_contacts_buy)
    Button btnContactsBuy;
    @BindView(R.id.tv_payment_desc)
    TextView tvPaymentDesc;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.rl_takegoods)
    RelativeLayout rlTakegoods;
    @BindView(R.id.iv_prod)
    ImageView ivProd;
    @BindView(R.id.tv_gname)
    TextView tvGname;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.rl_order_godeliverytime)
    RelativeLayout rlOrderGodeliverytime;
    @BindView(R.id.tv_fname)
    TextView tvFname;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_customer_pick)
    TextView tvCustomerPick;
    @BindView(R.id.tv_customer_pick_address)
    TextView tvCustomerPickAddress;
    @BindView(R.id.tv_customer_pick_user)
    TextView tvCustomerPickUser;
    @BindView(R.id.rl_shop_content)
    RelativeLayout rlShopContent;
    @BindView(R.id.rl_customer_pickup)
    RelativeLayout rlCustomerPickup;
    @BindView(R.id.tv_order_takegoods)
    TextView tvOrderTakegoods;
    @BindView(R.id.tv_pick_user)
    TextView tvPickUser;
    @BindView(R.id.tv_pick_phone)
    TextView tvPickPhone;
    @BindView(R.id.btn_nati)
    Button btnNati;



    private int deliver_way = 1;
    /**
     * This stays null until getOrderInfo succeeds. Until then the loading or error page covers the
     * pickup, contact and copy views, whose clicks dereference it.
     */
    private TradeOrderDetailBean.DataBean mDataBean;
    Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Always formats with exactly two decimals, so 3.5 shows as "3.50" and 12 as "12.00"; every
     * price and total on the screen goes through it except the struck-through original price.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * onCreate replaces this with the "id" intent extra, or -1 when the extra is absent, before
     * any request is made.
     */
    private int id = 1;

    OrderModel orderModel = new OrderModel();

    @Override
    protected int layoutId() {
        return R.layout.activity_trade_tihuo_orderdetail;
    }

    /**
     * Left empty because the views can only be filled once the order has loaded; initTab does that
     * work.
     */
    @Override
    protected void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before getOrderInfo, because the request sends it as the orderId
        // parameter.
        id = getIntent().getIntExtra("id",-1);
        initToolBar(toolbar, false, "");
        getOrderInfo();
    }

    @OnClick({R.id.tv_order_takegoods,R.id.btn_contacts_buy, R.id.btn_copy,R.id.btn_nati, R.id.txt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_takegoods:
                // Sends the pickup code and id of the loaded order for validation.
                buildConnectTihuo(mDataBean.getTake_code(),mDataBean.getId());
                break;
            case R.id.btn_contacts_buy:
                PermissionUtil.callPhone(mDataBean.getUserPhone());
                break;
            case R.id.btn_nati:
                // Opens the map screen without extras.
                startActivity(new Intent(this, FarmAddressMapActivity.class));
                break;
            // Puts the order code on the system clipboard, then shows a short confirmation toast.
            case R.id.btn_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("", mDataBean.getCode());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.txt_back:
                finish();
                break;
        }
    }

    /**
     * 校验提货码
     * @param takeCode 提货码
     * @param orderId 订单id
     */
    private void buildConnectTihuo(String takeCode,int orderId) {

        // Disabling the button stops a second validation request while one is pending; onComplete
        // turns it back on.
        tvOrderTakegoods.setEnabled(false);
        showLoadingDialog(true);

        final HashMap<String,Object> map = new HashMap<>();
        // The order id goes in as an int here, while getOrderInfo sends it as a string.
        map.put("orderId", orderId);
        map.put("takeCode", takeCode);

        PresenterControl.postValidateTakeCode(map, new ObjectCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // The callback object is cast to Integer, so the result must be an Integer or this
                // throws ClassCastException.
                Intent intent = new Intent(TradeTihuoOrderDetailActivity.this, TakeCodeResultActivity.class);
                intent.putExtra("status",(Integer)bean);
                ActivityUtils.startActivity(intent);
                // Closing the detail screen means going back from the result screen skips this
                // order.
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                tvOrderTakegoods.setEnabled(true);
                dismissDialog();
            }
        });
    }

    @Override
    protected void butterKnife() {
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }


    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // The loading page stays until onComplete calls showSuccess or a failure shows the error
        // page.
        loadService.showCallback(LoadingCallback.class);
        Map map = new HashMap();
        // The order id is sent as a string, so the -1 default is sent as "-1".
        map.put("orderId", id + "");
        orderModel.getOrderDetail(map, new ObjectCallBack() {
            @Override
            public void onSuccess(Object bean) {

                // An empty response returns early, so mDataBean keeps its previous value and no
                // views are filled.
                if (Util.isObjectEmpty(bean)) {
                    return;
                }
                TradeOrderDetailBean tradeOrderDetailBean = (TradeOrderDetailBean)bean;
                deliver_way = tradeOrderDetailBean.getData().getDeliver_way();
                // mDataBean has to be set before initTab, because initTab and addGoods read every
                // value from it.
                mDataBean = tradeOrderDetailBean.getData();
                initTab();
            }

            @Override
            public void onFailure(String msg) {
                // Both failure paths show the error page, and doRefresh fetches again from there.
                loadService.showCallback(ErrorCallback.class);
            }

            @Override
            public void onError() {
                loadService.showCallback(ErrorCallback.class);
            }

            @Override
            public void onComplete() {
                loadService.showSuccess();
            }
        });
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        getOrderInfo();
    }

    @SuppressLint("SetTextI18n")
    private void initTab() {
        txtTitle.setText("提货");
        if (mDataBean != null) {
            tvCustomerPick.setText("自提点: " + mDataBean.getTake_point_name());
            tvCustomerPickAddress.setText(mDataBean.getTake_district() + mDataBean.getTake_address());
            tvCustomerPickUser.setText(mDataBean.getTake_point_contacts() + "    " + mDataBean.getTake_point_mobile());
            tvPickUser.setText("提货人: " + mDataBean.getTake_contacts());
            tvPickPhone.setText(mDataBean.getTake_mobile());
        }
        tvFname.setText(mDataBean.getFarm_name());
        tvLeaveMessage.setText("留言: " + mDataBean.getLeave_msg());
        tvOrderCode.setText("订单编号: " + mDataBean.getCode());
        tvOrderCreatetime.setText(mDataBean.getCreate());
        tvOrderPaymenttime.setText(mDataBean.getPay_time());
        tvOrderDeliverytime.setText(mDataBean.getDeliver_time());
        // The receive, delivery-start and finish time rows all show the same perform time.
        tvOrderReceivetime.setText(mDataBean.getPerform_time());
        tvOrderGodeliverytime.setText(mDataBean.getPerform_time());
        tvOrderFinishtime.setText(mDataBean.getPerform_time());
        tvOrderCanceltime.setText(mDataBean.getCancel_time());
        //买家账号
        tvBuyaccount.setText("买家账号: " + mDataBean.getUserPhone());
        // The payment time row is always made visible, whatever the order state.
        rlPaymentTime.setVisibility(View.VISIBLE);
        tvOrderPaymenttime.setText(mDataBean.getPay_time());
        // The cast needs the button background to be a GradientDrawable, which means a shape
        // drawable; any other drawable throws ClassCastException. It draws a 2-pixel outline in
        // the primary colour.
        GradientDrawable contactsBackground = (GradientDrawable) btnContactsBuy.getBackground();
        contactsBackground.setStroke(2, ContextCompat.getColor(this, R.color.colorPrimary));

        double order_total = 0;
        // getCoupon() must not be null. The discount row shows only when the coupon amount is
        // positive; an amount of 5 shows "- ¥ 5.00", and 0 hides the row.
        if (mDataBean.getCoupon().getMount() > 0) {
            rlRedPacket.setVisibility(View.VISIBLE);
            txtRedPacketMoney.setText("- ¥ " + decimalFormat.format(mDataBean.getCoupon().getMount()));
        } else {
            rlRedPacket.setVisibility(View.GONE);
        }

        // The goods subtotal is price times quantity summed over the lines. For example, 2 × 3.50
        // plus 1 × 10 gives "¥17.00". An empty line list gives "¥0.00".
        for (int i = 0; i < mDataBean.getOrder_detail().size(); i++) {
            order_total += mDataBean.getOrder_detail().get(i).getGoods_price() * mDataBean.getOrder_detail().get(i).getGoods_num();
        }
        tvShopsTotal.setText("¥" + decimalFormat.format(order_total));

        // Any exception while formatting the two totals is caught and ignored, so neither view is
        // updated and the screen still fills.
        try {
            //订单总金额
            tvOrderTotal.setText("¥" + decimalFormat.format(mDataBean.getMount()));
            tvPaymentTotal.setText("¥" + decimalFormat.format(mDataBean.getRealMount()));
        } catch (Exception e) {

        }
        // Gives the copy button a 2-pixel grey outline, the same way as the contact button.
        GradientDrawable copyBackground = (GradientDrawable) btnCopy.getBackground();
        copyBackground.setStroke(2, Color.parseColor("#979797"));

        // The pickup section is always shown, since this screen only handles pickup orders.
        rlCustomerPickup.setVisibility(View.VISIBLE);
        addGoods();
    }

    /**
     * 添加商品
     */
    @SuppressLint("SetTextI18n")
    private void addGoods() {
        // Clearing old rows first keeps a refresh from adding the same goods twice.
        llGoods.removeAllViews();
        for (int i = 0; i < mDataBean.getOrder_detail().size(); i++) {
            TradeOrderDetailBean.DataBean.OrderDetailBean bean = mDataBean.getOrder_detail().get(i);
            final View view = getLayoutInflater().inflate(R.layout.item_goods_style_tihuo, null);
            // These locals share their names with the bound activity fields, so the rest of the
            // loop fills the newly inflated row and not the activity's own views.
            ImageView ivProd = view.findViewById(R.id.iv_prod);
            TextView tvGname = view.findViewById(R.id.tv_gname);
            TextView tvSpec = view.findViewById(R.id.tv_spec);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvNum = view.findViewById(R.id.tv_num);
            TextView tv_original_price = view.findViewById(R.id.tv_original_price);

            //原价展示
            tv_original_price.setText("¥ "+bean.getOriginalPrice());
            tv_original_price.getPaint().setAntiAlias(true);
            // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through and keeps the paint flags
            // already set.
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // R.mipmap.empty is passed to ImageLoader along with the image URL and target view.
            ImageLoader.loadCenterCrop(this, mDataBean.getOrder_detail().get(i).getImage_url(), ivProd, R.mipmap.empty);
            tvGname.setText(Util.getString(mDataBean.getOrder_detail().get(i).getGoods_name(), 18));
            //订单类型为2时显示原价
            if(mDataBean.getType() == 2){
                tv_original_price.setVisibility(View.VISIBLE);
            }else {
                tv_original_price.setVisibility(View.GONE);
            }
            // When the second attribute is empty only the first is shown, so "1kg" becomes
            // "规格:1kg"; otherwise both are joined by a space, as in "规格:1kg red". The result goes
            // through Util.getString with 15.
            tvSpec.setText(Util.getString(TextUtils.isEmpty(bean.getGoods_character_two()) ? "规格:" + bean.getGoods_character_one() : "规格:" + bean.getGoods_character_one() + " " + bean.getGoods_character_two(), 15));
            tvPrice.setText("¥ " + decimalFormat.format(bean.getGoods_price()));
            // The quantity is prefixed with "x", so a count of 3 shows as "x3".
            tvNum.setText("x" + mDataBean.getOrder_detail().get(i).getGoods_num());
            llGoods.addView(view);
        }
    }
}
