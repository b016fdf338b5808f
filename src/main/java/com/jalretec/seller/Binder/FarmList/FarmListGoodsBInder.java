/*
 * Binds a product bean into a list row that shows a thumbnail (loaded with Glide, or a
 * placeholder), the name, a price with two decimals, stock and sales counts, and a selection icon.
 * Tapping the row flips the bean's selected flag and redraws only the icon. Because the flag lives
 * on the bean, it survives rebinding when rows are recycled, and each bind redraws the icon from
 * it.
 */
package com.jalretec.seller.Binder.FarmList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.Util;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class FarmListGoodsBInder extends ItemViewBinder<FarmListGoodsBean, FarmListGoodsBInder.ViewHolder> {

    public static String TAG = FarmListGoodsBInder.class.getSimpleName();
    /**
     * One formatter is shared by every row this binder draws; the pattern also rounds, so 3.456
     * becomes "3.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_farmdynamic_goodlist, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FarmListGoodsBean sellerGoodsBean) {
        final Context context = holder.itemView.getContext();
        // An empty image string skips Glide and sets the placeholder directly; both branches set
        // an image, so a recycled row never keeps the previous product's picture.
        if (!Util.isEmptyStr(sellerGoodsBean.getCharacterImage())) {
            Glide.with(context).load(sellerGoodsBean.getCharacterImage()).
                    apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .centerCrop())
                    .into(holder.iv_pic);
        } else {
            holder.iv_pic.setImageResource(R.mipmap.icon_placeholder);
        }
        holder.tv_gname.setText(sellerGoodsBean.getName());
        // The price is cleared first, so a row without one does not keep the price a recycled
        // holder showed before.
        holder.tv_price.setText("");
        // The price is checked for null before being turned into text, because concatenating null
        // with "" yields the non-empty string "null". Going through a string lets the value be
        // parsed whatever type the getter returns.
        if (!Util.isObjectEmpty(sellerGoodsBean.getShop_price()) && !Util.isEmptyStr(sellerGoodsBean.getShop_price() + ""))
            try {
                holder.tv_price.setText("¥" + Util.formatNumber(decimalFormat, Double.parseDouble(sellerGoodsBean.getShop_price() + "")));
            } catch (Exception e) {
                holder.tv_price.setText("¥0.00");
            }
        holder.iv_select.setImageResource(sellerGoodsBean.isSelected() ? R.mipmap.icon_shop_selected : R.mipmap.icon_shop_unselected);
        holder.tv_inventory.setText("库存 " + sellerGoodsBean.getInventory_nums());
        holder.tv_sellnum.setText("销量 " + sellerGoodsBean.getSaleNums());

        // A new listener is made on every bind and captures this holder and bean, so a recycled
        // row's click acts on the bean most recently bound to it.
        ItemOnclickListener clickListener = new ItemOnclickListener(holder, sellerGoodsBean);
        holder.itemView.setOnClickListener(clickListener);
    }

    public class ItemOnclickListener implements View.OnClickListener {
        ViewHolder holder;

        FarmListGoodsBean dataBean;

        public ItemOnclickListener(ViewHolder holder, FarmListGoodsBean dataBean) {
            this.holder = holder;
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            // The flag is flipped first and the icon then redrawn from it, without notifying the
            // adapter, so only this row's icon changes.
            dataBean.setSelected(!dataBean.isSelected());
            holder.iv_select.setImageResource(dataBean.isSelected() ? R.mipmap.icon_shop_selected : R.mipmap.icon_shop_unselected);
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_gname;
        TextView tv_price;
        ImageView iv_select;
        RelativeLayout rl_select;
        TextView tv_inventory;
        TextView tv_sellnum;

        ViewHolder(View itemView) {
            super(itemView);
            rl_select = itemView.findViewById(R.id.rl_select);
            iv_select = itemView.findViewById(R.id.iv_select);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_gname = itemView.findViewById(R.id.tv_gname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_inventory = itemView.findViewById(R.id.tv_inventory);
            tv_sellnum = itemView.findViewById(R.id.tv_sellnum);
        }
    }
}
