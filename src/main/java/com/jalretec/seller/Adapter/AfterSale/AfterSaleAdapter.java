/*
 * Binds one after-sale record to a list row by casting each item to
 * AfterSaleList.DataBean.ListBean and filling the order, contact, pickup and goods views. The
 * order detail's delivery way decides which contact name and phone are shown and which number the
 * call dialog dials. It also hides the pickup block when that value is 0. Expand and collapse
 * links toggle the pickup address and contact lines. The handle button shows only for unhandled
 * records, and its taps are passed on to the adapter's child-click callback.
 */
package com.jalretec.seller.Adapter.AfterSale;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalretec.seller.Adapter.BaseHolderAdapter;
import com.jalretec.seller.Bean.AfterSale.AfterSaleList;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

import java.util.List;

/**
 * 售后列表适配器
 */
public class AfterSaleAdapter extends BaseHolderAdapter {

    /**
     * The layout id and list go straight to BaseHolderAdapter; every item must be an
     * AfterSaleList.DataBean.ListBean, because convert casts to that type.
     */
    public AfterSaleAdapter(int layoutId, List<Object> data) {
        super(layoutId, data);
    }

    @SuppressLint({"SetTextI18n", "MissingPermission"})
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AfterSaleList.DataBean.ListBean bean = (AfterSaleList.DataBean.ListBean) item;
        ImageView img_goods = helper.getView(R.id.img_goods);
        TextView txt_sale_code = helper.getView(R.id.txt_sale_code);
        TextView txt_sale_status = helper.getView(R.id.txt_sale_status);
        TextView txt_sale_shouhuoren = helper.getView(R.id.txt_sale_shouhuoren);
        TextView txt_sale_mobile = helper.getView(R.id.txt_sale_mobile); //手机号

        TextView txt_goods_name = helper.getView(R.id.txt_goods_name);
        TextView txt_goods_guige = helper.getView(R.id.txt_goods_guige);

        // Delivery way 1 shows the pickup person and pickup phone; any other value, including 0,
        // shows the consignee and their phone.
        if (bean.getOrder_detail().getDeliver_way() == 1) {     // 自提
            txt_sale_shouhuoren.setText("提货人: " + bean.getOrder_detail().getTake_contacts());
            txt_sale_mobile.setText(bean.getOrder_detail().getTake_mobile());
        } else {
            txt_sale_shouhuoren.setText("收货人: " + bean.getOrder_detail().getContacts());
            txt_sale_mobile.setText(bean.getOrder_detail().getMobile());
        }

        TextView txt_take_point = helper.getView(R.id.txt_take_point);
        txt_take_point.setText("自提点: " + bean.getTakePointName());

        TextView txt_take_address = helper.getView(R.id.txt_take_address);
        txt_take_address.setText(bean.getDistrict() + " " + bean.getAddress());

        TextView txt_take_name_phone = helper.getView(R.id.txt_take_name_phone);
        txt_take_name_phone.setText(bean.getContacts() + " " + bean.getMobile());

        TextView txt_num = helper.getView(R.id.txt_num);
        RelativeLayout rl_take_info = helper.getView(R.id.rl_take_info);

        TextView txt_zhankai = helper.getView(R.id.txt_zhankai);
        TextView txt_shouqi = helper.getView(R.id.txt_shouqi);

        // The click handlers below always show one link and hide the other, so they never leave
        // both visible; a row found with both visible is set to expanded with only the collapse
        // link. In every other case the expand or collapse state already on the reused views is
        // kept.
        if (txt_zhankai.getVisibility() == View.VISIBLE && txt_shouqi.getVisibility() == View.VISIBLE) {
            txt_zhankai.setVisibility(View.GONE);
            txt_take_address.setVisibility(View.VISIBLE);
            txt_take_name_phone.setVisibility(View.VISIBLE);
        }

        TextView txt_farm = helper.getView(R.id.txt_farm);  // 农场名称
        txt_farm.setText(bean.getOrder_detail().getFarm_name());

        txt_zhankai.setOnClickListener((View v) -> {
            txt_take_address.setVisibility(View.VISIBLE);
            txt_take_name_phone.setVisibility(View.VISIBLE);
            txt_shouqi.setVisibility(View.VISIBLE);
            txt_zhankai.setVisibility(View.GONE);
        });

        txt_shouqi.setOnClickListener((View v) -> {
            txt_take_address.setVisibility(View.GONE);
            txt_take_name_phone.setVisibility(View.GONE);
            txt_shouqi.setVisibility(View.GONE);
            txt_zhankai.setVisibility(View.VISIBLE);
        });

        Button btn_sale_control = helper.getView(R.id.btn_sale_control);
        btn_sale_control.setText("处理售后");
        // The button shows only when status and handle status are both 0; for example, status 0
        // with handle status 2 hides it and gets the platform-pending text set further down.
        btn_sale_control.setVisibility(bean.getStatus() == 0 && bean.getHandleStatus() == 0 ? View.VISIBLE : View.GONE);

        // 添加点击事件拨打电话
        Drawable drawable_right = helper.itemView.getContext().getResources().getDrawable(R.drawable.icon_call_phone);
        //设置图标的边界范围为14dp见方
        drawable_right.setBounds(0, 0, Util.dp2Px(14), Util.dp2Px(14));
        // setCompoundDrawables draws at the bounds set above rather than the intrinsic size, so
        // without setBounds the icon would have empty bounds and not show.
        txt_sale_mobile.setCompoundDrawables(null, null, drawable_right, null);
        txt_sale_mobile.setOnClickListener(v -> DialogUtil.showNormalDialogPositive(helper.itemView.getContext(), "是否拨打电话?", (materialDialog, dialogAction) -> {
            if (dialogAction == DialogAction.POSITIVE) {
                // The number is picked by the same delivery-way test as the shown phone, so the
                // dialed number matches the one on screen; any dialog action other than positive
                // does nothing.
                PermissionUtil.callPhone(bean.getOrder_detail().getDeliver_way() == 1
                        ? bean.getOrder_detail().getTake_mobile() : bean.getOrder_detail().getMobile());
            }
        }));

        ImageLoader.loadCenterCrop(helper.itemView.getContext(), bean.getGoods_detail().getImage_url(), img_goods, R.mipmap.empty, R.mipmap.icon_no_pic);
        txt_sale_code.setText("售后编号: " + bean.getCode());
        txt_sale_status.setText(Util.getAfterSaleStatus(bean.getStatus()));

        // This overrides the text from Util.getAfterSaleStatus for status 0 with handle status 2,
        // so it must stay after that line.
        if (bean.getStatus() == 0 && bean.getHandleStatus() == 2) {
            txt_sale_status.setText("待平台处理");
        }


        // The pickup block is hidden only for delivery way 0; 1 and every other value show it.
        rl_take_info.setVisibility((bean.getOrder_detail().getDeliver_way() == 0) ? View.GONE : View.VISIBLE);

        txt_goods_name.setText(Util.getString(bean.getGoods_detail().getGoods_name(), 20)); //商品名称
        String goods_character_one = bean.getGoods_detail().getGoods_character_one();
        String goods_character_two = bean.getGoods_detail().getGoods_character_two();
        // The spec text is shown only when the first attribute exists; otherwise it is cleared, so a
        // recycled row does not keep the previous item's spec.
        if (!TextUtils.isEmpty(goods_character_one)&&!TextUtils.isEmpty(goods_character_two)){
        txt_goods_guige.setText("规格:"+goods_character_one+"、"+goods_character_two);
        }else if (!TextUtils.isEmpty(goods_character_one)){
            txt_goods_guige.setText("规格:"+goods_character_one);
        }else {
            txt_goods_guige.setText("");
        }//规格

        txt_num.setText("x" + bean.getGoods_detail().getGoods_num());

        // Registers the button with the adapter so its taps reach the adapter's item-child click
        // listener instead of being handled in this method.
        helper.addOnClickListener(R.id.btn_sale_control);
    }
}
