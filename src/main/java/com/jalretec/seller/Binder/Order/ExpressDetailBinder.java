/*
 * Renders one step of a shipment-tracking timeline as a RecyclerView row for the multitype
 * adapter. onCreateViewHolder inflates the row and lets ViewHolder look up its views once.
 * onBindViewHolder then picks the dot icon and which connector lines show from the row's adapter
 * position, and fills in the step's description and time.
 */
package com.jalretec.seller.Binder.Order;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.Module.R;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ExpressDetailBinder extends ItemViewBinder<DeliverOrderBean.DataBeanX.DataBean, ExpressDetailBinder.ViewHolder> {
    private String TAG = "ExpressDetailBinder";

    RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).centerCrop();
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    Dialog dialog;

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_express_detail, parent, false);
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(@NonNull ExpressDetailBinder.ViewHolder holder, @NonNull DeliverOrderBean.DataBeanX.DataBean podBean) {
        Context context = holder.itemView.getContext();
        int adapterPosition = getPosition(holder);
        // The first row gets the blue dot and no line above it. With a single item, position 0 is
        // also the last, but this branch is checked first, so the bottom connector stays visible.
        if (adapterPosition == 0) {
            holder.iv_point.setImageResource(R.mipmap.icon_timebase_blue);
            holder.view_top.setVisibility(View.INVISIBLE);
            holder.view_bottom.setVisibility(View.VISIBLE);
        } else if (adapterPosition == getAdapter().getItems().size() - 1) {
            holder.iv_point.setImageResource(R.mipmap.icon_timebase_white);
            holder.view_top.setVisibility(View.VISIBLE);
            holder.view_bottom.setVisibility(View.INVISIBLE);
        }else {
            holder.iv_point.setImageResource(R.mipmap.icon_timebase_white);
            holder.view_top.setVisibility(View.VISIBLE);
            holder.view_bottom.setVisibility(View.VISIBLE);
        }

        holder.tv_desc.setText(podBean.getContext());
        holder.tv_create_time.setText(podBean.getTime());
    }

    /**
     * Looks up the row's views once per inflated layout, so binds do not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view_top;
        ImageView iv_point;
        View view_bottom;
        TextView tv_desc;
        TextView tv_create_time;

        ViewHolder(View itemView) {
            super(itemView);
            view_top = itemView.findViewById(R.id.view_top);
            iv_point = itemView.findViewById(R.id.iv_point);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
        }
    }
}
