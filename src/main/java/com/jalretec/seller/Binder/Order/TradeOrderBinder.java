/*
 * Renders a seller's trade order as a RecyclerView card and turns its buttons into screen
 * navigations. onBindViewHolder fills the header, goods thumbnails, totals and pickup block. It
 * shows one of four status panels based on the order status and wires click listeners that start
 * the detail, logistics, delivery, shipping and pickup-code screens. For a waiting-to-ship order,
 * a CountdownView drives a per-second refresh of how long the buyer has waited. The attach and
 * detach hooks start and stop that ticker as the card enters and leaves the screen.
 */
package com.jalretec.seller.Binder.Order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Module.Order.OrderDeliveryActivity;
import com.jalretec.seller.Module.Order.OrderExpressDetailActivity;
import com.jalretec.seller.Module.Order.TakeCodeActivity;
import com.jalretec.seller.Module.Order.TradeDeliverGoodsListActivity;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

import java.text.DecimalFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class TradeOrderBinder extends ItemViewBinder<TradeOrderBean.DataBean.ListBean, TradeOrderBinder.ViewHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).centerCrop();

    /**
     * Maps status codes 0 to 5 to the header label. Any other code falls back to the label for
     * status 0.
     */
    private String getStatus(int status) {
        switch (status) {
            case 0:
                return "等待付款";
            case 1:
                return "等待发货";
            case 2:
                return "等待收货";
            case 3:
                return "等待提货";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
        }
        return "等待付款";
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trade_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TradeOrderBean.DataBean.ListBean tradeOrderBean) {
        Context mContext = holder.itemView.getContext();
        holder.tv_order_no.setText("订单编号: " + tradeOrderBean.getCode());
        holder.tv_order_status.setText(getStatus(tradeOrderBean.getStatus()));
        // Type 2 orders show an extra badge image. Every other type hides it, so recycled cards
        // lose a stale badge.
        holder.img_pintuan.setVisibility(tradeOrderBean.getType() == 2 ? View.VISIBLE : View.GONE);
        holder.tv_receive.setText("收货人:" + tradeOrderBean.getContacts());
        holder.tv_phone.setText(tradeOrderBean.getMobile());
        // The lambda captures this bind's bean, so a recycled card dials the number of the order
        // it currently shows.
        holder.iv_callphone.setOnClickListener(v -> {
            PermissionUtil.callPhone(tradeOrderBean.getMobile());
        });
        // Holders are reused, so earlier thumbnails must be cleared before adding this order's, or
        // they would pile up across binds.
        holder.ll_shops.removeAllViews();
        if (tradeOrderBean.getOrder_detail() != null && !tradeOrderBean.getOrder_detail().isEmpty()) {
            for (int i = 0; i < tradeOrderBean.getOrder_detail().size(); i++) {
                // Inflating with a null parent means the layout params in the item's root are not
                // applied. The row takes whatever defaults ll_shops gives added children.
                @SuppressLint("InflateParams") View goodsView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_style1, null);
                TextView tv_num = goodsView.findViewById(R.id.tv_num);
                ImageView iv_pic = goodsView.findViewById(R.id.iv_pic);
                Glide.with(mContext).load(tradeOrderBean.getOrder_detail().get(i).getImage_url()).apply(options).into(iv_pic);
                // The quantity shows as an "x" prefix, e.g. goods_num 3 gives "x3".
                tv_num.setText("x" + tradeOrderBean.getOrder_detail().get(i).getGoods_num());
                holder.ll_shops.addView(goodsView);
                holder.ll_shops.setVisibility(View.VISIBLE);
                // Tapping any thumbnail opens the same order detail screen that tapping the whole
                // card opens.
                goodsView.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), TradeOrderDetailActivity.class);
                    intent.putExtra("id", tradeOrderBean.getId());
                    v.getContext().startActivity(intent);
                });
            }
        } else {
            holder.ll_shops.setVisibility(View.GONE);
        }
        holder.tv_total_info.setText("共" + tradeOrderBean.getTotalNum() + "件商品");
        // The price is always shown with two decimals, e.g. 12.5 becomes "¥12.50" and 8 becomes
        // "¥8.00".
        holder.tv_total.setText("¥" + decimalFormat.format(tradeOrderBean.getTotalPrice()));

        // Only deliver_way 1 shows the pickup block. Every other value hides it and keeps the
        // recipient label set above.
        if (tradeOrderBean.getDeliver_way() != 1) {
            holder.rl_customer_pickup.setVisibility(View.GONE);
        } else {
            holder.rl_customer_pickup.setVisibility(View.VISIBLE);
            // The extended pickup details start collapsed on each bind, so a card recycled while
            // expanded does not reopen expanded.
            holder.rl_customer_pickup_more.setVisibility(View.GONE);
            holder.tv_show.setVisibility(View.VISIBLE);
            holder.tv_takepoint_name.setText("自提点: " + tradeOrderBean.getTake_point_name());
            holder.tv_customer_pick_address.setText(tradeOrderBean.getTake_district() + " " + tradeOrderBean.getTake_address());
            holder.tv_customer_pick_user.setText(tradeOrderBean.getTake_point_contacts() + " " + tradeOrderBean.getTake_point_mobile());
            // For pickup orders, this replaces the recipient label set earlier with the
            // pickup-person label, keeping the same contact name.
            holder.tv_receive.setText("提货人:" + tradeOrderBean.getContacts());
            holder.tv_show.setOnClickListener(v -> {
                holder.rl_customer_pickup_more.setVisibility(View.VISIBLE);
                holder.tv_show.setVisibility(View.GONE);
            });

            // Show and hide only swap visibility inside this card and do not touch the bean, so
            // the expanded state is lost once the card is rebound.
            holder.tv_hide.setOnClickListener(v -> {
                holder.rl_customer_pickup_more.setVisibility(View.GONE);
                holder.tv_show.setVisibility(View.VISIBLE);

            });
        }


        //重置圖標顯示狀態
        holder.rl_order_status.setVisibility(View.GONE);
        holder.view_trade_order_status0.setVisibility(View.GONE);
        holder.view_trade_order_status1.setVisibility(View.GONE);
        holder.view_trade_order_status2.setVisibility(View.GONE);
        holder.view_trade_order_status3.setVisibility(View.GONE);
        holder.tv_name.setText(tradeOrderBean.getFarm_name() + "  >");

        // Statuses 0 to 3 each reveal the status bar and their own panel. Status 4, status 5 and
        // unknown codes match no case, so every panel hidden above stays hidden.
        switch (tradeOrderBean.getStatus()) {
            case 0:
                //未付款
                holder.rl_order_status.setVisibility(View.VISIBLE);
                holder.view_trade_order_status0.setVisibility(View.VISIBLE);
                holder.tv_close_time.setVisibility(View.GONE);
                holder.btn_payment.setVisibility(View.GONE);// 去付款
                break;
            case 1:
                //已付款, 等待發貨
                holder.rl_order_status.setVisibility(View.VISIBLE);
                holder.view_trade_order_status1.setVisibility(View.VISIBLE);
                // Sets the elapsed-wait text right away, so the card is not blank until the first
                // tick. For example, a pay_time two minutes before now formats about 120000 ms
                // through Util.formatTime.
                String waitText = "买家已等待" + Util.formatTime(new Date().getTime() - TimeUtils.string2Millis(tradeOrderBean.getPay_time()));
                holder.tv_wait_time.setText(waitText);
                // The listener fires every 1000 ms while tv_count runs. It ignores remainTime and
                // recomputes the elapsed time from now and pay_time, so the text depends only on
                // the clock and not on the countdown's own value.
                holder.tv_count.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
                    String content = "买家已等待" + Util.formatTime(new Date().getTime() - TimeUtils.string2Millis(tradeOrderBean.getPay_time()));
                    holder.tv_wait_time.setText(content);
                });
                break;
            case 2:
                //物流轉運, 等待收貨
                holder.rl_order_status.setVisibility(View.VISIBLE);
                holder.view_trade_order_status2.setVisibility(View.VISIBLE);
                break;
            case 3:
                //等待提貨
                holder.rl_order_status.setVisibility(View.VISIBLE);
                holder.view_trade_order_status3.setVisibility(View.VISIBLE);
                break;
        }

        // The payment button is hidden whatever the status, including status 0.
        holder.btn_payment.setVisibility(View.GONE);
        // A new listener is made per bind so it holds this bind's bean rather than one from an
        // earlier use of the holder.
        holder.btn_confirm_delivery.setOnClickListener(new confirmClick(tradeOrderBean));
        holder.btn_logistics.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), OrderExpressDetailActivity.class);
            // The logistics screen gets the order code under "id", not the numeric id used by the
            // detail screens, plus the delivery code.
            intent.putExtra("id", tradeOrderBean.getCode());
            intent.putExtra("deliver_code", tradeOrderBean.getDeliver_code());
            v.getContext().startActivity(intent);
        });
        holder.btn_start_delivery.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), TradeDeliverGoodsListActivity.class);
            // The whole bean is passed as an extra, which compiles only because ListBean is
            // Serializable or Parcelable. ActivityUtils starts it from its own top activity rather
            // than v's context.
            intent.putExtra("order_bean", tradeOrderBean);
            ActivityUtils.startActivity(intent);
        });
        holder.btn_takegoods.setOnClickListener(new TakeGoodsListener(tradeOrderBean));
        // The whole card opens the detail screen by order id, the same target as the thumbnails.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), TradeOrderDetailActivity.class);
            intent.putExtra("id", tradeOrderBean.getId());
            v.getContext().startActivity(intent);
        });

    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the ticker when the card comes on screen, reading pay_time from the adapter
        // item at this holder's position. A card whose position is not known yet (data refresh,
        // removal animation) has no item to read.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The cast holds because a holder made by this binder only sits at positions whose items
        // this binder binds. pay_time is read from the adapter list because the holder keeps no
        // reference to its bean.
        long payTime = TimeUtils.string2Millis(((TradeOrderBean.DataBean.ListBean) getAdapter().getItems().get(holder.getAdapterPosition())).getPay_time());
        refreshTime(holder, payTime);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the ticker off screen so interval callbacks stop updating a view that is not
        // shown.
        holder.tv_count.stop();
    }

    /**
     * Starts tv_count with the time already passed since pay time, e.g. paid 90 seconds ago gives
     * start(90000). The running countdown only supplies the one-second ticks that the listener
     * bound for status 1 uses.
     */
    private void refreshTime(ViewHolder holder, long time) {
        holder.tv_count.start(new Date().getTime() - time);
    }

    /**
     * Caches every card view once per inflated layout. tv_wait_time and tv_count are bound to the
     * txt_wait_time and txt_count ids, not ids that match their field names.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_shops;
        TextView tv_order_no;
        TextView tv_order_status;
        Button btn_start_delivery;
        Button btn_payment;
        ImageView img_pintuan;
        RelativeLayout rl_customer_pickup;
        RelativeLayout rl_customer_pickup_more;
        TextView tv_takepoint_name;
        TextView tv_show;
        TextView tv_customer_pick_address;
        TextView tv_customer_pick_user;
        TextView tv_hide;
        View view_trade_order_status0;
        View view_trade_order_status1;
        View view_trade_order_status2;
        View view_trade_order_status3;
        RelativeLayout rl_order_status;
        Button btn_confirm_delivery;
        Button btn_takegoods;
        TextView tv_total_info;
        TextView tv_name;
        TextView tv_total;
        Button btn_logistics;
        TextView tv_close_time;
        RelativeLayout rl_farm;
        TextView tv_receive;
        TextView tv_phone;
        ImageView iv_callphone;
        TextView tv_wait_time;
        CountdownView tv_count;

        ViewHolder(View itemView) {
            super(itemView);
            ll_shops = itemView.findViewById(R.id.ll_shops);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            btn_start_delivery = itemView.findViewById(R.id.btn_start_delivery);
            btn_payment = itemView.findViewById(R.id.btn_payment);
            img_pintuan = itemView.findViewById(R.id.img_pintuan);
            rl_customer_pickup = itemView.findViewById(R.id.rl_customer_pickup);
            rl_customer_pickup_more = itemView.findViewById(R.id.rl_customer_pickup_more);
            tv_takepoint_name = itemView.findViewById(R.id.tv_takepoint_name);
            tv_show = itemView.findViewById(R.id.tv_show);
            tv_customer_pick_address = itemView.findViewById(R.id.tv_customer_pick_address);
            tv_customer_pick_user = itemView.findViewById(R.id.tv_customer_pick_user);
            tv_hide = itemView.findViewById(R.id.tv_hide);
            view_trade_order_status0 = itemView.findViewById(R.id.view_trade_order_status0);
            view_trade_order_status1 = itemView.findViewById(R.id.view_trade_order_status1);
            view_trade_order_status2 = itemView.findViewById(R.id.view_trade_order_status2);
            view_trade_order_status3 = itemView.findViewById(R.id.view_trade_order_status3);
            rl_order_status = itemView.findViewById(R.id.rl_order_status);
            btn_confirm_delivery = itemView.findViewById(R.id.btn_confirm_delivery);
            btn_takegoods = itemView.findViewById(R.id.btn_takegoods);
            tv_total_info = itemView.findViewById(R.id.tv_total_info);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total = itemView.findViewById(R.id.tv_total);
            btn_logistics = itemView.findViewById(R.id.btn_logistics);
            tv_close_time = itemView.findViewById(R.id.tv_close_time);
            rl_farm = itemView.findViewById(R.id.rl_farm);
            tv_receive = itemView.findViewById(R.id.tv_receive);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_callphone = itemView.findViewById(R.id.iv_callphone);
            tv_wait_time = itemView.findViewById(R.id.txt_wait_time);
            tv_count = itemView.findViewById(R.id.txt_count);
        }
    }

    /**
     * Opens the pickup-code screen, asking for the camera permission first if it is not already
     * granted.
     */
    class TakeGoodsListener implements View.OnClickListener {

        TradeOrderBean.DataBean.ListBean tradeOrderBean;

        TakeGoodsListener(TradeOrderBean.DataBean.ListBean tradeOrderBean) {
            this.tradeOrderBean = tradeOrderBean;
        }

        @Override
        public void onClick(View v) {
            // When the permission is already granted, the screen opens directly without the
            // request round trip.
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
    }


    /**
     * Opens the delivery confirmation screen with the order's id under "order_id".
     */
    class confirmClick implements View.OnClickListener {
        TradeOrderBean.DataBean.ListBean tradeOrderBean;

        confirmClick(TradeOrderBean.DataBean.ListBean tradeOrderBean) {
            this.tradeOrderBean = tradeOrderBean;
        }

        @Override
        public void onClick(View v) {
            // It acts only when attached to btn_confirm_delivery. A click from any other view id
            // falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.btn_confirm_delivery:
                    Intent intent = new Intent(v.getContext(), OrderDeliveryActivity.class);
                    intent.putExtra("order_id", tradeOrderBean.getId());
                    ActivityUtils.startActivity(intent);
                    break;
            }
        }
    }
}
