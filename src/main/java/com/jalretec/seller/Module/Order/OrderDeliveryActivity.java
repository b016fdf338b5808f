/*
 * Lets a seller ship one order by entering a tracking number, choosing an express company and
 * posting both to the server. onCreate reads order_id from the intent and starts loading the
 * company list into listExpress. Both the company picker screen and the scan-based matching read
 * that list. A scanned number comes back through onActivityResult and is looked up so
 * searchExpNameByCode can preselect its company, while a manual pick from ExpressListActivity sets
 * deliveryId directly. delivery() posts only when both a number and deliveryId are set, then sends
 * RxBus refresh events and closes the screen.
 */
package com.jalretec.seller.Module.Order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.jalretec.seller.Bean.order.DeliverOrderBean;
import com.jalretec.seller.Bean.order.ExpressInfoBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.models.OrderModel;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单发货
 */
public class OrderDeliveryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.iv_scan)
    ImageView m_iv_scan;
    @BindView(R.id.rl_express)
    RelativeLayout m_rl_express;
    @BindView(R.id.et_qrcode)
    EditText m_et_qrcode;
    @BindView(R.id.tv_express)
    TextView m_tv_express;
    @BindView(R.id.iv_back)
    ImageView m_iv_back;
    @BindView(R.id.tv_order_delivery)
    TextView m_tv_order_delivery;
    private String TAG = "OrderDeliveryActivity";
    /**
     * Request code for the scanner; the picker is started with 256, and onActivityResult treats
     * every code other than this one as a picker result.
     */
    private int REQUEST_CODE = 0;
    private OrderModel orderModel = new OrderModel();
    /**
     * Companies loaded from the server. The list is refilled in place, so the same instance is
     * sent to the picker and scanned by searchExpNameByCode.
     */
    List<ExpressInfoBean.DataBean> listExpress = new ArrayList<>();
    /**
     * Stays -1 when the intent has no order_id; delivery() sends it as text either way.
     */
    private int order_id = -1;
    /**
     * Id of the chosen company; -1 means none has been chosen yet, and delivery() refuses to post
     * in that state.
     */
    private int deliveryId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order_id = getIntent().getIntExtra("order_id", -1);
        initTab();
        findViewById(R.id.iv_back).setOnClickListener(this);
        m_tv_title.setText("订单发货");
        m_rl_express.setOnClickListener(this);
        m_iv_scan.setOnClickListener(this);
        m_iv_back.setOnClickListener(this);
        m_tv_order_delivery.setOnClickListener(this);
    }

    /**
     * 订单快递公司
     */
    private void initTab() {
        // The dialog is closed in onComplete, whatever the result.
        showLoadingDialog(true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("update_time", "");
        PresenterControl.getDeliver(hashMap, new ObjectCallBack() {

            @Override
            public void onSuccess(Object object) {
                // The express row is disabled in initView and is enabled only once the list has
                // arrived, so the picker does not open empty.
                m_rl_express.setEnabled(true);
                List<ExpressInfoBean.DataBean> list = (List<ExpressInfoBean.DataBean>) object;
                // Clear and refill instead of reassigning, so that code holding listExpress sees
                // the new entries.
                listExpress.clear();
                listExpress.addAll(list);
            }

            @Override
            public void onFailure(String msg) {
                Util.showToastLong(msg);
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


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_express:
                intent = new Intent(OrderDeliveryActivity.this, ExpressListActivity.class);
                // The cast holds because listExpress is created as an ArrayList.
                intent.putParcelableArrayListExtra("listBean", (ArrayList<? extends android.os.Parcelable>) listExpress);
                // Any code other than REQUEST_CODE is routed to the picker branch of
                // onActivityResult.
                startActivityForResult(intent, 256);
                break;
            case R.id.iv_scan:
                // Without camera permission, ask first and open the scanner only when it is
                // granted; a denial does nothing.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(OrderDeliveryActivity.this, CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE);
                                }

                                @Override
                                public void onDenied() {

                                }
                            }).request();
                } else {
                    intent = new Intent(OrderDeliveryActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.tv_order_delivery:
                delivery();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result: show the number, then ask the server about it to learn which company
        // carries it.
        if (requestCode == REQUEST_CODE) {
            // Backing out of the scanner gives no data and no extras; in that case nothing
            // changes.
            if (data == null)
                return;
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // On success, the scanned text fills the number field and is sent as "order" to
            // getDeliverOrder.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                m_et_qrcode.setText(result);
                final HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("order", result);
                showLoadingDialog(true);
                orderModel.getDeliverOrder(mHashMap, new ObjectCallBack() {

                    @Override
                    public void onSuccess(Object object) {
                        DeliverOrderBean deliverOrderBen = (DeliverOrderBean) object;
                        String expTextName = deliverOrderBen.getData().getExpTextName();
                        // The returned company name is matched against listExpress, which fills
                        // m_tv_express and deliveryId.
                        searchExpNameByCode(expTextName);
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
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(OrderDeliveryActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        } else {
            // Picker result: take the label and id only on RESULT_OK. A missing KEY gives -1,
            // which leaves the screen in the "no company" state.
            if (resultCode == RESULT_OK) {
                String value = data.getStringExtra(ExpressListActivity.VALUE);
                deliveryId = data.getIntExtra(ExpressListActivity.KEY, -1);
                m_tv_express.setText(value);
            }
        }
    }

    /**
     * 物流单录入
     */
    private void delivery() {
        // Checks run in order: the number first, then the company, each stopping with its own
        // toast.
        if (Util.isEmptyStr(m_et_qrcode.getText().toString())) {
            Toast.makeText(OrderDeliveryActivity.this, "物流单号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (deliveryId ==-1){
            Toast.makeText(OrderDeliveryActivity.this, "请选择物流公司", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> mHashMap = new HashMap<>();
        // orderId is sent as a string, while deliverId is sent as an int.
        mHashMap.put("orderId", "" + order_id);
        mHashMap.put("expressCode", m_et_qrcode.getText().toString());
        mHashMap.put("deliverId", deliveryId);
        orderModel.postOrderDeliver(mHashMap, new ObjectCallBack() {

            @Override
            public void onSuccess(Object object) {
                Util.showToastLong("发货成功!");
                // Ask the order lists to refresh. The detail screen is told only when it is in the
                // back stack, and it is passed this order's id.
                RxBus.getInstance().post("RX_BUS_UPDATE_ORDER_LIST", 1);
                boolean existsInStack = ActivityUtils.isActivityExistsInStack(TradeOrderDetailActivity.class);
                if (existsInStack) {
                    RxBus.getInstance().post("RX_BUS_UPDATE_ORDER_DETAIL", order_id);
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Picks the first company in listExpress whose name appears inside expTextName; for example, a
     * returned "EMS Express" matches an entry named "EMS". An empty name falls back to the entry
     * named exactly "EMS". When nothing matches, deliveryId and the label keep their earlier
     * values.
     */
    private void searchExpNameByCode(String expTextName) {
        if (!TextUtils.isEmpty(expTextName)) {
            for (ExpressInfoBean.DataBean dataBean : listExpress) {
                if (expTextName.contains(dataBean.getExpName())) {
                    m_tv_express.setText(dataBean.getExpName());
                    deliveryId = dataBean.getId();
                    break;
                }
            }
        } else {
            for (ExpressInfoBean.DataBean dataBean : listExpress) {
                if (dataBean.getExpName().equals("EMS")) {
                    deliveryId = dataBean.getId();
                    m_tv_express.setText(dataBean.getExpName());
                    break;
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Starts disabled; the success callback in initTab enables it.
        m_rl_express.setEnabled(false);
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
        // Layout that holds every id bound to the fields above.
        return R.layout.activity_orderdelivery;
    }
}
