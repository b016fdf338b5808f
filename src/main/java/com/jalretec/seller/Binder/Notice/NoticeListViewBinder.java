/*
 * Shows one notice per row by filling an item_notice_list layout with the notice's goods name,
 * title and message time. onCreateViewHolder inflates the row, the ViewHolder finds its views
 * once, and onBindViewHolder copies the three text fields in on each bind.
 */
package com.jalretec.seller.Binder.Notice;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretec.seller.Bean.Notice.Notice;
import com.jalretec.seller.Module.R;

import me.drakeet.multitype.ItemViewBinder;

public class NoticeListViewBinder extends ItemViewBinder<Notice.DataBean.ListBean, NoticeListViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected NoticeListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_notice_list, viewGroup, false);
        return new NoticeListViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull NoticeListViewBinder.ViewHolder viewHolder, @NonNull Notice.DataBean.ListBean listBean) {
        // The notice's title is shown in the view with the txt_order id.
        viewHolder.txtName.setText(listBean.getGoods_name());
        viewHolder.txtOrder.setText(listBean.getTitle());
        viewHolder.txtTime.setText(listBean.getMessageTime());

    }





    /**
     * Caches the row's views so that a bind does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtOrder;
        ImageView imgGoods;
        TextView txtTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName= itemView.findViewById(R.id.txt_name);
            txtOrder=itemView.findViewById(R.id.txt_order);
            imgGoods=itemView.findViewById(R.id.img_goods);
            txtTime=itemView.findViewById(R.id.txt_time);
        }
    }
}
