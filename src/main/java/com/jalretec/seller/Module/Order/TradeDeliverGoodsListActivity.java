/*
 * Shows the delivery list for one order. onCreate takes the order passed under the "order_bean"
 * extra, which is either a list-row bean or a detail bean, and fills a divided RecyclerView with
 * its order_detail rows. It also shows the consignee name, phone and address. onCreate sets only
 * one of listBean and detailBean, and the click handler uses whichever is non-null for the phone
 * number and order id. Tapping the phone asks for confirmation before dialing. The commit button
 * opens OrderDeliveryActivity with the order id and closes this screen, as the back text does.
 */
package com.jalretec.seller.Module.Order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Adapter.Order.TradeDeliverGoodsAdapter;
import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.Bean.order.TradeOrderDetailBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.PermissionUtil;

import me.drakeet.multitype.Items;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class TradeDeliverGoodsListActivity extends BaseActivity {


    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_contact)
    TextView txtContact;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Wraps the chosen bean's order_detail list and is the adapter's backing data.
     */
    private Items items;
    TradeDeliverGoodsAdapter adapter;
    TradeOrderBean.DataBean.ListBean listBean;
    TradeOrderDetailBean.DataBean detailBean;

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        txtTitle.setText("发货清单");

        Drawable phoneIcon = getResources().getDrawable(R.drawable.icon_call_phone);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // here to a 40pt square converted to pixels for this screen. It is placed at the right end
        // of the phone text.
        phoneIcon.setBounds(0, 0, AutoSizeUtils.pt2px(this, 40), AutoSizeUtils.pt2px(this, 40));
        txtMobile.setCompoundDrawables(null, null, phoneIcon, null);

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof picks the branch. Anything else, including a missing extra, goes to the else
        // branch and is cast to TradeOrderDetailBean.DataBean, so callers must pass one of these
        // two types.
        if (getIntent().getSerializableExtra("order_bean") instanceof TradeOrderBean.DataBean.ListBean) {
            listBean = (TradeOrderBean.DataBean.ListBean) getIntent().getSerializableExtra("order_bean");
            items = new Items(listBean.getOrder_detail());
            // Both branches build the same screen: rows plus the order's type for the adapter, a
            // vertical divider drawn with item_decoration_2_gray, and the contact fields. They
            // differ only in which bean supplies the data.
            adapter = new TradeDeliverGoodsAdapter(R.layout.item_trade_deliver_goods, items, listBean.getType());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_2_gray));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
            txtContact.setText("收货人: " + listBean.getContacts());
            txtMobile.setText(listBean.getMobile());
            txtAddress.setText("收货地址: " + listBean.getAddress());
        } else {
            detailBean = (TradeOrderDetailBean.DataBean) getIntent().getSerializableExtra("order_bean");
            items = new Items(detailBean.getOrder_detail());
            adapter = new TradeDeliverGoodsAdapter(R.layout.item_trade_deliver_goods, items, detailBean.getType());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_2_gray));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
            txtContact.setText("收货人: " + detailBean.getContacts());
            txtMobile.setText(detailBean.getMobile());
            txtAddress.setText("收货地址: " + detailBean.getAddress());
        }


    }

    @Override
    protected int layoutId() {
        return R.layout.activity_trade_delivergoods_list;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }


    /**
     * txt_back breaks out of the switch and reaches finish(). txt_mobile returns early so the
     * screen stays open behind the dialog. btn_commit starts the next screen and then also reaches
     * finish(). Any other id returns without finishing.
     */
    @OnClick({R.id.txt_back, R.id.txt_mobile, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                break;
            case R.id.txt_mobile:
                DialogUtil.showNormalDialogPositive(this, "是否拨打电话?", (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        // Only the positive button dials. The number comes from detailBean when
                        // onCreate took the else branch, otherwise from listBean.
                        PermissionUtil.callPhone(detailBean == null ? listBean.getMobile() : detailBean.getMobile());
                    }
                });
                return;
            case R.id.btn_commit:
                Intent intent = new Intent(TradeDeliverGoodsListActivity.this, OrderDeliveryActivity.class);
                // OrderDeliveryActivity receives only the order id under "order_id", not the bean
                // itself.
                intent.putExtra("order_id", detailBean == null ? listBean.getId() : detailBean.getId());
                ActivityUtils.startActivity(intent);
                break;
            default:
                return;
        }
        finish();
    }


    /**
     * 只unBind当前的ButterKnife
     */
    @Override
    protected void unRegisterButterKnife() {
        // unbind on the returned Unbinder nulls the bound view fields and removes the click
        // listeners set on them.
        ButterKnife.bind(this).unbind();
    }
}
