/*
 * Binds selected farm goods into removable rows of a multitype RecyclerView list: each row shows
 * the goods' character image or a placeholder, its name, and a delete area. Tapping the delete
 * area removes that item from the adapter's own item list and then notifies the adapter, so the
 * adapter's list is the single source of the rows.
 */
package com.jalretec.seller.Binder.FarmList;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import me.drakeet.multitype.ItemViewBinder;

public class DynamicGoodSelectedBinder extends ItemViewBinder<FarmListGoodsBean, DynamicGoodSelectedBinder.ViewHolder> {
    @NonNull
    private String TAG="DynamicGoodSelectedBinder";
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FarmListGoodsBean item) {
        Context context = holder.itemView.getContext();
          // An empty or missing image path skips loading and sets the placeholder directly, so a
          // recycled row does not keep the previous goods' picture.
          if (!Util.isEmptyStr(item.getCharacterImage())) {
          ImageLoader.loadCenterCrop(context, item.getCharacterImage(), holder.iv_logo, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
          } else {
          holder.iv_logo.setImageResource(R.mipmap.icon_placeholder);
          }

          holder.tv_goodname.setText(item.getName());

          holder.rl_del.setOnClickListener(view -> {
              // A second tap while the row is leaving finds no position.
              if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
              // Removes from the adapter's items list, which must be mutable or remove throws
              // UnsupportedOperationException. The position is read again after the remove but
              // before notifyItemRemoved, and because the adapter has not yet been told of the
              // change it still returns the same index.
              getAdapter().getItems().remove(holder.getAdapterPosition());
              getAdapter().notifyItemRemoved(holder.getAdapterPosition());
          });
          }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_farmdynamic_goodlist_selected, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        RelativeLayout rl_del;
        TextView tv_goodname;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            rl_del = itemView.findViewById(R.id.rl_del);
            tv_goodname = itemView.findViewById(R.id.tv_goodname);

            // Translucent black backdrop: alpha 30 of 255, about 12 percent opacity.
            rl_del.setBackgroundColor(Color.argb(30,0,0,0));


        }
    }

}
