/*
 * Shows the tracking history of one shipment. onCreate binds the views, builds the adapter over
 * oldItems and registers its item types, then getExpressInfo reads id and deliver_code from the
 * intent and asks the server about deliver_code. On success the header shows the order id, company
 * name and number, and the returned entries are appended to oldItems for the list to render.
 * initTab has to run before getExpressInfo because the callback uses adapter.
 */
package com.jalretec.seller.Module.Order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.models.OrderModel;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;
import com.jalretec.seller.Util.Util;

import java.text.DecimalFormat;
import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 物流详情页面
 */
public class OrderExpressDetailActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "OrderExpressDetailActivity";
    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.iv_back)
    ImageView m_iv_back;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.tv_order_code)
    TextView m_tv_order_code;
    @BindView(R.id.tv_express_name)
    TextView m_tv_express_name;
    @BindView(R.id.tv_express_code)
    TextView m_tv_express_code;
    OrderModel orderModel = new OrderModel();
    Gson gson = new GsonBuilder().serializeNulls().create();
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Backing list of the adapter; entries added here appear after notifyDataSetChanged.
     */
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;
    /**
     * Order id, used only for display.
     */
    private String id = "";
    /**
     * Tracking number, both shown on screen and sent as "order" in the request.
     */
    private String deliver_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        m_iv_back.setOnClickListener(this);
        initTab();

        getExpressInfo();

    }

    private void getExpressInfo() {
        showLoadingDialog(true);
        id = getIntent().getStringExtra("id");
        deliver_code = getIntent().getStringExtra("deliver_code");
        HashMap<String, Object> mHashMap = new HashMap<>();
        // Concatenating with "" makes the value a string even when the extra is absent.
        mHashMap.put("order", "" + deliver_code);
        orderModel.getDeliverOrder(mHashMap, new ObjectCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object object) {
                // An empty result leaves the header and list blank; the dialog still closes in
                // onComplete.
                if (Util.isObjectEmpty(object)){
                    return;
                }
                DeliverOrderBean deliverOrderBen = (DeliverOrderBean) object;
                m_tv_order_code.setText("" + id);
                m_tv_express_name.setText(deliverOrderBen.getData().getExpTextName());
                m_tv_express_code.setText("" + deliver_code);
                // addAll appends to whatever oldItems already holds.
                oldItems.addAll(deliverOrderBen.getData().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initTab() {
        m_tv_title.setText("查看物流");
        // The adapter wraps oldItems itself, so later additions need no new adapter.
        adapter = new MultiTypeAdapter(oldItems);
        // Maps the entry types to their views; without this, the adapter has no view for the
        // items.
        Register.ExpressDetailRegister(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }

    @Override
    protected int layoutId() {
        // Layout holding every id bound to the fields above.
        return R.layout.activity_logistics_detail;
    }
}
