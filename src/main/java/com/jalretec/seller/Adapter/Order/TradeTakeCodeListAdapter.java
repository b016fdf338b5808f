/*
 * Binds one card of an order waiting for pickup. The card shows the order code, a fixed status
 * text, the recipient name and phone with a call button, a strip of goods thumbnails, the item
 * count and total, the pickup point details and the farm name. The thumbnail strip in ll_shops is
 * cleared and rebuilt on every bind. The extra pickup details in rl_customer_pickup_more start
 * collapsed on each bind, and the tv_show and tv_hide listeners swap its visibility against
 * tv_show. The commit button is only registered with helper.addOnClickListener, so its click
 * reaches the adapter's child-click listener rather than being handled here.
 */
package com.jalretec.seller.Adapter.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.order.TradeOrderDetailListBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.PermissionUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TradeTakeCodeListAdapter extends BaseHolderAdapter {

    /**
     * Formats the total with exactly two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public TradeTakeCodeListAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in this adapter must be an OrdersBean; any other type fails this cast.
        TradeOrderDetailListBean.DataBean.OrdersBean orderBean = (TradeOrderDetailListBean.DataBean.OrdersBean) item;
        Context mContext = helper.itemView.getContext();
        LinearLayout llShops = helper.getView(R.id.ll_shops);
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RelativeLayout rlCustomerPickup = helper.getView(R.id.rl_customer_pickup);
        RelativeLayout rlCustomerPickupMore = helper.getView(R.id.rl_customer_pickup_more);
        TextView tvTakepointName = helper.getView(R.id.tv_takepoint_name);
        TextView tvShow = helper.getView(R.id.tv_show);
        TextView tvCustomerPickAddress = helper.getView(R.id.tv_customer_pick_address);
        TextView tvCustomerPickUser = helper.getView(R.id.tv_customer_pick_user);
        TextView tvHide = helper.getView(R.id.tv_hide);
        TextView tvTotalInfo = helper.getView(R.id.tv_total_info);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTotal = helper.getView(R.id.tv_total);
        RelativeLayout rlFarm = helper.getView(R.id.rl_farm);
        TextView tvReceive = helper.getView(R.id.tv_receive);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        ImageView ivCallphone = helper.getView(R.id.iv_callphone);
        tvOrderNo.setText("订单编号" + orderBean.getCode());
        tvOrderStatus.setText("等待提货");
        // tvReceive is set again further down with a different label before the view is drawn, so
        // only that later text appears.
        tvReceive.setText("收货人:" + orderBean.getContacts());
        tvPhone.setText(orderBean.getMobile());
        // The listener is replaced on each bind, so a recycled card dials the number of the order
        // it currently shows, not an earlier one.
        ivCallphone.setOnClickListener(v -> PermissionUtil.callPhone(orderBean.getMobile()));
        // Recycled holders still carry the thumbnails of their previous order; without clearing
        // them, each rebind would append another set.
        llShops.removeAllViews();
        // A null or empty detail list hides the strip entirely instead of leaving an empty row.
        if (orderBean.getOrder_detail() != null && !orderBean.getOrder_detail().isEmpty()) {
            llShops.setVisibility(View.VISIBLE);
            for (int i = 0; i < orderBean.getOrder_detail().size(); i++) {
                // With a null parent, the root's layout_ attributes from item_goods_style1 are
                // ignored, and addView gives each child LinearLayout's default params.
                View layout = LayoutInflater.from(mContext).inflate(R.layout.item_goods_style1, null);
                TextView tv_num = layout.findViewById(R.id.tv_num);
                ImageView iv_pic = layout.findViewById(R.id.iv_pic);
                ImageLoader.loadCenterCrop(mContext, orderBean.getOrder_detail().get(i).getImage_url(), iv_pic, R.mipmap.empty);
                tv_num.setText("x" + orderBean.getOrder_detail().get(i).getGoods_num());
                llShops.addView(layout);
            }
        } else {
            llShops.setVisibility(View.GONE);
        }
        tvTotalInfo.setText("共" + orderBean.getTotalNum() + "件商品");
        tvTotal.setText("¥" + decimalFormat.format(orderBean.getTotal_deliver_price()));
        // Collapsed is the starting state on every bind; the expanded state lives only in the
        // views, so scrolling away and back collapses the card again.
        rlCustomerPickupMore.setVisibility(View.GONE);
        tvShow.setVisibility(View.VISIBLE);
        tvTakepointName.setText("自提点: " + orderBean.getTake_point_name());
        tvCustomerPickAddress.setText(orderBean.getTake_district() + " " + orderBean.getTake_address());
        tvCustomerPickUser.setText(orderBean.getTake_point_contacts() + " " + orderBean.getTake_point_mobile());
        tvReceive.setText("提货人:" + orderBean.getContacts());
        // Both lambdas capture this bind's views, so each card toggles only its own panel.
        tvShow.setOnClickListener(v -> {
            rlCustomerPickupMore.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.GONE);
        });
        tvHide.setOnClickListener(v -> {
            rlCustomerPickupMore.setVisibility(View.GONE);
            tvShow.setVisibility(View.VISIBLE);
        });
        tvName.setText(orderBean.getFarm_name() + "  >");
        helper.addOnClickListener(R.id.btn_commit);
    }
}
