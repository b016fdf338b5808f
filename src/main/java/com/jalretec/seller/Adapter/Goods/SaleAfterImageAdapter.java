/*
 * Shows after-sale images: each item's toString() value is taken as the image address and loaded
 * center-cropped into the row's image view.
 */
package com.jalretec.seller.Adapter.Goods;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;

import java.util.List;

/**
 * 售后图片的适配器
 */

public class SaleAfterImageAdapter extends BaseHolderAdapter {

    public SaleAfterImageAdapter(int layoutId, List<Object> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView infoImage = helper.getView(R.id.img_sale);
        // An empty string skips the load, so a reused row keeps the image it already showed.
        if (!TextUtils.isEmpty(item.toString())) {
            ImageLoader.loadCenterCrop(helper.itemView.getContext(), item.toString(), infoImage, R.mipmap.empty);
        }
    }
}
