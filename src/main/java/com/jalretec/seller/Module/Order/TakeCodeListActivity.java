/*
 * Lists the orders that share one pickup code and completes pickup for the one the user picks.
 * initView reads the bean stored under "data", copies its orders into items, and shows them
 * through TradeTakeCodeListAdapter with a gray divider. Tapping a child view of a row asks for
 * confirmation. On the positive action, buildConnectTihuo posts that order's id and take code,
 * passes the integer in the response as "status" to the result screen, and closes this list.
 */
package com.jalretec.seller.Module.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Adapter.Order.TradeTakeCodeListAdapter;
import com.jalretec.seller.Bean.order.TradeOrderDetailListBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;

import java.util.HashMap;

import me.drakeet.multitype.Items;

public class TakeCodeListActivity extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the "data" extra in initView. The screens shown put it there only when more than
     * one order came back.
     */
    private TradeOrderDetailListBean bean;
    /**
     * Backing list handed to the adapter; it is filled once, in initView.
     */
    private Items items = new Items();
    private TradeTakeCodeListAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_take_code_list;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The bean was stored with putExtra as a Serializable, so it is read back with
        // getSerializableExtra and cast.
        bean = (TradeOrderDetailListBean) getIntent().getSerializableExtra("data");
        initToolBar(toolbar, false, "");
        txtTitle.setText("选择提货订单");
        items.addAll(bean.getData()
                .getOrders());
        adapter = new TradeTakeCodeListAdapter(R.layout.item_trade_take_code_order, items);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_20_gray));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Fires for clicks on child views of a row that the adapter registers, not for clicks on
        // the row itself.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // getItem returns the entry at that position in items, cast to the order type.
            TradeOrderDetailListBean.DataBean.OrdersBean orderBean = (TradeOrderDetailListBean.DataBean.OrdersBean) quickAdapter.getItem(position);
            DialogUtil.showNormalDialogPositive(this, "确定提货?", (materialDialog, dialogAction) -> {
                // Only the positive action goes on to pickup; any other action does nothing here.
                if (dialogAction == DialogAction.POSITIVE) {
                    if (orderBean != null) {
                        // Each row sends its own take code together with its order id.
                        buildConnectTihuo(orderBean.getTake_code(), orderBean.getId());
                    }
                }
            });
        });
    }

    //提货
    private void buildConnectTihuo(String takeCode, int orderId) {
        showLoadingDialog(true);
        HashMap<String, Object> map = new HashMap<>();
        // The request parameters travel in a map under the keys orderId and takeCode.
        map.put("orderId", orderId);
        map.put("takeCode", takeCode);
        PresenterControl.postValidateTakeCode(map, new ObjectCallBack() {
            @Override
            public void onSuccess(Object response) {
                Intent intent = new Intent(TakeCodeListActivity.this, TakeCodeResultActivity.class);
                // The response is cast to Integer. The result screen reads 0 as an invalid code
                // and any other value as success.
                intent.putExtra("status", (Integer) response);
                ActivityUtils.startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {}

            @Override
            public void onError() {}

            @Override
            public void onComplete() {
                // This is the only place in this class that dismisses the loading dialog.
                dismissDialog();
            }
        });
    }

    /**
     * Back only closes this list. The scan or entry screen beneath it already finished after
     * starting this one.
     */
    @OnClick({R.id.txt_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this)
                .unbind();
    }
}
