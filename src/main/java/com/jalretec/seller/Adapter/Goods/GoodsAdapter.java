/*
 * Binds one goods entry, cast to GoodsSpListBean.DataBean.ListBean, to a row showing image, name,
 * stock and sales counts, farm, price and a status label. The label is not set here:
 * Util.setGoodsStatusInfo receives the goods status, the inventory status and the status view
 * itself.
 */
package com.jalretec.seller.Adapter.Goods;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.Goods.GoodsSpListBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.List;

/**
 * 商品列表适配器
 */

public class GoodsAdapter extends BaseHolderAdapter {

    public GoodsAdapter(int layoutId, List<Object> data) {
        super(layoutId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView txtGoodsName = helper.getView(R.id.txt_goods_name);
        TextView txtGoodsKucun = helper.getView(R.id.txt_goods_kucun);
        TextView txtFarm = helper.getView(R.id.txt_farm);
        TextView txtStatus = helper.getView(R.id.txt_status);
        TextView txtPrice = helper.getView(R.id.txt_price);

        // The item must be a GoodsSpListBean.DataBean.ListBean; any other object makes this cast
        // throw ClassCastException.
        GoodsSpListBean.DataBean.ListBean goodsBean = (GoodsSpListBean.DataBean.ListBean) item;

        /* 设置商品图片 */
        ImageLoader.loadCenterCrop(helper.itemView.getContext(),
                goodsBean.getCharacterImage(), imgGoods, R.mipmap.empty, R.mipmap.icon_no_pic);
        /* 设置商品名称 */
        txtGoodsName.setText(goodsBean.getName());
        /* 设置商品库存&销量 */
        txtGoodsKucun.setText("库存: " + goodsBean.getInventory_nums() + " 销量: " + goodsBean.getSaleNums());
        // The farm value from the bean goes into the farm view as is.
        txtFarm.setText(goodsBean.getFarm());
        /* 商品上下架的状态 */
        int inventoryStatus = goodsBean.getInventory_status();

        // The status view is handed over rather than a string, so what it shows depends entirely
        // on the helper's reading of the two status values.
        Util.setGoodsStatusInfo(goodsBean.getStatus(), inventoryStatus, txtStatus);
        /* 商品售价 */
        txtPrice.setText("￥" + goodsBean.getShop_price());
    }
}
