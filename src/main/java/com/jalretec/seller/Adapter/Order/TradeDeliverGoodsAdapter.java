/*
 * Binds one goods row of an order. convert picks a binder by the item's runtime type:
 * list-response goods entries go to initListBean, and every other item goes to initDetailBean.
 * Both binders fill the same view ids (image, name, price, quantity, a spec line) and strike
 * through the original price. The original price is shown only when the constructor's orderType is
 * 2. orderType is fixed when the adapter is built, so every row gets the same visibility.
 */
package com.jalretec.seller.Adapter.Order;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Bean.order.TradeOrderDetailBean;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.List;

public class TradeDeliverGoodsAdapter extends BaseHolderAdapter {

    /**
     * Only ever compared with 2, to decide whether the struck-through original price is visible.
     */
    private int orderType;

    public TradeDeliverGoodsAdapter(int layoutResId, List<Object> data, int orderType) {
        super(layoutResId, data);
        this.orderType = orderType;
    }

    /**
     * Any item convert does not recognise as the list type lands here, so an item of a third type
     * would fail this cast with a ClassCastException.
     */
    @SuppressLint("SetTextI18n")
    private void initDetailBean(BaseViewHolder helper, Object item) {
        TradeOrderDetailBean.DataBean.OrderDetailBean detailBean = (TradeOrderDetailBean.DataBean.OrderDetailBean) item;
        ImageView imageView = helper.getView(R.id.img_goods);
        ImageLoader.loadCenterCrop(helper.itemView.getContext(), detailBean.getImage_url(), imageView, R.mipmap.empty);
        TextView goodsName = helper.getView(R.id.txt_goods_name);
        TextView price = helper.getView(R.id.txt_price);
        TextView txt_original_price = helper.getView(R.id.txt_original_price);
        //设置删除线
        txt_original_price.getPaint().setAntiAlias(true);
        // OR-ing the strike-through flag keeps the view's existing paint flags; repeating it on
        // each rebind of a recycled holder changes nothing once the bit is set.
        txt_original_price.setPaintFlags(txt_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView num = helper.getView(R.id.txt_num);
        TextView guige = helper.getView(R.id.txt_guige);
        goodsName.setText(Util.getString(detailBean.getGoods_name(), 20));
        price.setText("¥ " + detailBean.getGoods_price());
        // Both branches set visibility explicitly, so a recycled row never keeps a state from the
        // layout default or a previous bind.
        if (orderType == 2) {
            txt_original_price.setVisibility(View.VISIBLE);
        } else {
            txt_original_price.setVisibility(View.GONE);
        }
        txt_original_price.setText("¥ " + detailBean.getOriginalPrice());
        num.setText("x" + detailBean.getGoods_num());
        // TextUtils.isEmpty treats null and "" alike. When the second spec value is missing, the
        // first alone is passed with a limit of 8; otherwise each value gets a limit of 5 and they
        // are joined by a space.
        if (TextUtils.isEmpty(detailBean.getGoods_character_two())) {
            guige.setText("规格:" + Util.getString(detailBean.getGoods_character_one(), 8));
        } else {
            guige.setText("规格:" +
                    Util.getString(detailBean.getGoods_character_one(), 5) + " " +
                    Util.getString(detailBean.getGoods_character_two(), 5)
            );
        }
    }

    /**
     * Same binding as initDetailBean, but for the list-response goods type, whose spec getters are
     * getCharacterOne/getCharacterTwo instead of getGoods_character_one/two.
     */
    @SuppressLint("SetTextI18n")
    private void initListBean(BaseViewHolder helper, Object item) {
        TradeOrderBean.DataBean.ListBean.OrderDetailBean detailBean = (TradeOrderBean.DataBean.ListBean.OrderDetailBean) item;
        ImageView imageView = helper.getView(R.id.img_goods);
        ImageLoader.loadCenterCrop(helper.itemView.getContext(), detailBean.getImage_url(), imageView, R.mipmap.empty);
        TextView goodsName = helper.getView(R.id.txt_goods_name);
        TextView price = helper.getView(R.id.txt_price);
        TextView txt_original_price = helper.getView(R.id.txt_original_price);
        //设置删除线
        txt_original_price.getPaint().setAntiAlias(true);
        txt_original_price.setPaintFlags(txt_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView num = helper.getView(R.id.txt_num);
        TextView guige = helper.getView(R.id.txt_guige);
        goodsName.setText(Util.getString(detailBean.getGoods_name(), 20));
        price.setText("¥ " + detailBean.getGoods_price());
        if (orderType == 2) {
            txt_original_price.setVisibility(View.VISIBLE);
        } else {
            txt_original_price.setVisibility(View.GONE);
        }
        txt_original_price.setText("¥ " + detailBean.getOriginalPrice());
        num.setText("x" + detailBean.getGoods_num());
        if (TextUtils.isEmpty(detailBean.getCharacterTwo())) {
            guige.setText("规格:" + Util.getString(detailBean.getCharacterOne(), 8));
        } else {
            guige.setText("规格:" +
                    Util.getString(detailBean.getCharacterOne(), 5) + " " +
                    Util.getString(detailBean.getCharacterTwo(), 5)
            );
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, Object item) {
        // The list type is tested first. Anything failing instanceof, which includes
        // detail-response entries, goes to initDetailBean.
        if (item instanceof TradeOrderBean.DataBean.ListBean.OrderDetailBean) {
            initListBean(helper, item);
        } else {
            initDetailBean(helper, item);
        }
    }

}
