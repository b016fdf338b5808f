/*
 * Shows linked goods rows with an image, title and price, backed by one of two bean classes. The
 * type given at construction decides how every item is read: 1 treats items as
 * VideoAssoiatedGoods.DataBean.ListBean and 2 as FoodsContent.DataBean.RecommendBean. Both paths
 * fill the same three views in the same way.
 */
package com.jalretec.seller.Adapter.Goods;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.DeliciousFood.FoodsContent;
import com.jalretec.seller.Bean.DeliciousFood.VideoAssoiatedGoods;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;

import java.util.List;

/**
 * 视频关联商品列表的适配器
 */

public class RecommendGoodsAdapter extends BaseHolderAdapter {

    /**
     * This value is fixed for the adapter's lifetime, and every item in the list must be of the
     * bean class it selects, or the cast in convert throws ClassCastException.
     */
    private int type;

    public RecommendGoodsAdapter(int layoutId, List<Object> data, int type) {
        super(layoutId, data);
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    private void updateName(String name, TextView view) {
        view.setText(name);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imgFG = helper.getView(R.id.img_fg);
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtPrice = helper.getView(R.id.txt_price_);

        // A type other than 1 or 2 sets nothing, so a reused row keeps whatever image, title and
        // price it showed before.
        if (type == 1) {
            VideoAssoiatedGoods.DataBean.ListBean goodsBean = (VideoAssoiatedGoods.DataBean.ListBean) item;
            ImageLoader.loadCenterCrop(helper.itemView.getContext(),
                    goodsBean.getCharacterImage(), imgFG, R.mipmap.icon_no_pic, R.mipmap.icon_no_pic);
            updateName(goodsBean.getName(), txtTitle);
            // The price is the bean's shop price, prefixed with the currency sign and a space.
            txtPrice.setText("￥ " + goodsBean.getShop_price());
        } else if (type == 2) {
            FoodsContent.DataBean.RecommendBean bean = (FoodsContent.DataBean.RecommendBean) item;
            ImageLoader.loadCenterCrop(helper.itemView.getContext(),
                    bean.getCharacterImage(), imgFG, R.mipmap.icon_no_pic, R.mipmap.icon_no_pic);
            updateName(bean.getName(), txtTitle);
            txtPrice.setText("￥ " + bean.getShop_price());
        }
    }
}
