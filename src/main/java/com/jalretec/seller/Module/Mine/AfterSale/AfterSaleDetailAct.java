/*
 * Shows one after-sale request to the seller: the id from the launching Intent is fetched, and
 * updateView fills in the order, goods, buyer and pickup details, the three progress steps, the
 * problem and result images, and the action buttons chosen by status. The response is stored in
 * afterSaleDetail, and the image lists and every click handler except back read it from there. The
 * seller can copy the order code, call the buyer or consignee, open the handling screen (which
 * reloads this page when it returns under request code 99), confirm receipt of returned goods or
 * view logistics. Confirming receipt sends a PATCH, notifies the list screen over RxBus and closes
 * this page. The countdown timer is replaced on each reload and cancelled in onDestroy.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalretec.seller.Adapter.Goods.SaleAfterImageAdapter;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.AfterSale.AfterSaleDetail;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.OrderExpressDetailActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.CountDownTimerUtil;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;

public class AfterSaleDetailAct extends BaseActivity {
    private static final String TAG = "AfterSaleDetailAct";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_order_code)
    TextView txtOrderCode;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_shouhuoren)
    TextView txtShouhuoren;
    @BindView(R.id.txt_shoushuo_address)
    TextView txtShoushuoAddress;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.AppBarLayout01)
    AppBarLayout AppBarLayout01;
    @BindView(R.id.img_fg)
    ImageView imgFg;
    @BindView(R.id.txt_goods_title)
    TextView txtGoodsTitle;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_kuaidi_type)
    TextView txtKuaidiType;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.txt_order_create_time)
    TextView txtOrderCreateTime;
    @BindView(R.id.txt_order_process_1)
    TextView txtOrderProcess1;
    @BindView(R.id.txt_order_process_info1)
    TextView txtOrderProcessInfo1;
    @BindView(R.id.txt_order_process_2)
    TextView txtOrderProcess2;
    @BindView(R.id.txt_order_process_info2)
    TextView txtOrderProcessInfo2;
    @BindView(R.id.txt_order_process_3)
    TextView txtOrderProcess3;
    @BindView(R.id.txt_order_process_info3)
    TextView txtOrderProcessInfo3;
    @BindView(R.id.txt_seller_accept)
    TextView txtSellerAccept;
    @BindView(R.id.txt_problem_content)
    ExpandableTextView txtProblemContent;
    @BindView(R.id.txt_seller_problem_content)
    TextView txtSellerProblemContent;
    @BindView(R.id.txt_after_order_code)
    TextView txtAfterOrderCode;
    @BindView(R.id.txt_problem_time)
    TextView txtProblemTime;
    @BindView(R.id.txt_handle_time)
    TextView txtHandleTime;
    @BindView(R.id.btn_status_1)
    Button btnStatus1;
    @BindView(R.id.btn_status_2)
    Button btnStatus2;
    @BindView(R.id.rl_after_sale_detail)
    RelativeLayout rlAfterSaleDetail;
    @BindView(R.id.rl_order_process)
    RelativeLayout rlOrderProcess;
    @BindView(R.id.txt_time_left)
    TextView txtTimeLeft;
    @BindView(R.id.recycler_view_problem)
    RecyclerView recyclerViewProblem;
    @BindView(R.id.rl_problem)
    RelativeLayout rlProblem;
    @BindView(R.id.recycler_view_result)
    RecyclerView recyclerViewResult;
    @BindView(R.id.rl_handle_result)
    RelativeLayout rlHandleResult;
    @BindView(R.id.rl_bottom_status)
    RelativeLayout rlBottomStatus;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_bottom_root)
    FrameLayout fl_bottom_root;
    @BindView(R.id.txt_farm_title)
    TextView txtFarmTitle;

    @BindView(R.id.btn_handle)
    Button btn_handle;

    @BindView(R.id.txt_call_buyer_mobile)
    TextView txtCallBuyerMobile;


    @BindView(R.id.rl_call_buyer)
    RelativeLayout rlCallBuyer;
    @BindView(R.id.txt_take_point)
    TextView txtTakePoint;
    @BindView(R.id.txt_take_address)
    TextView txtTakeAddress;

    @BindView(R.id.txt_take_name_phone)
    TextView txtTakeNamePhone;
    @BindView(R.id.ll_view_result)
    LinearLayout llViewResult;
    @BindView(R.id.txt_buyer_mobile)
    TextView txtBuyerMobile;
    @BindView(R.id.sale_tip)
    TextView saleTip;
    @BindView(R.id.ll_sale_tip)
    LinearLayout llSaleTip;

    @BindView(R.id.sale_type)
    TextView txtSaleType;


    /**
     * Null until the first response with a non-empty code reaches updateView; replaced on each
     * later reload.
     */
    private AfterSaleDetail afterSaleDetail;
    /**
     * Only one countdown exists at a time; calcRemainTime cancels the previous one before creating
     * the next, and onDestroy cancels the last one.
     */
    CountDownTimerUtil util;//计时器
    /**
     * Created on the first non-empty image list and reused afterwards, so reloads swap data
     * instead of attaching new adapters.
     */
    SaleAfterImageAdapter adapterProblem, adapterResult;
    /**
     * Created once on the first load and kept in this field; later loads reuse it and do not
     * create another.
     */
    private Dialog loadingDialog;//加载请求的进度
    /**
     * Last HTTP status and message seen, kept so the error callback can pass them to
     * ExceptionUtil.
     */
    private String http_status, message;
    /**
     * After-sale id from the Intent extra "id", or -1 if absent; loads and reloads only happen
     * while it is positive.
     */
    int id;
    /**
     * Status label from Util.getAfterSaleStatus, overwritten with "已处理" in updateView when the
     * numeric status is 4.
     */
    String status;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code that onViewClicked uses for AfterSaleHandleAct. Returning from
        // that screen reloads the detail whatever resultCode is, so the seller's decision appears
        // without reopening the page.
        if (requestCode == 99 && id > 0) {
            getAfterSaleDetail(id);
        }
    }

    @SuppressLint("CheckResult")
    private void updateAfterSaleDetail(int id, final int operation, final int status) {
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .tradeAfterMarketPatch(id, operation)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-empty error string from the response ends the handler, so the page
                    // stays open and nothing is posted or shown.
                    if (JsonUtil.errorString(result).length() > 0) {
                        return;
                    }
                    // Posting only when AfterSaleListAct exists avoids sending an event that no
                    // screen will consume.
                    if (ActivityUtils.isActivityExistsInStack(AfterSaleListAct.class)) {
                        RxBus.getInstance().post("RX_BUS_AFTER_SALE_STATUS", status);
                    }
                    Util.showToastLong("操作成功!");
                    // Closing right after success means this page is not refreshed with the new
                    // state; the list receives the status instead.
                    finish();
                }, throwable -> {
                    // Network or parsing failures are handed to ExceptionUtil, and the page stays
                    // open.
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }


    @SuppressLint("SetTextI18n")
    private void calcRemainTime(final Date endTime, Date currentTime, final String defaultText, int orderStatus, boolean isTimeOut) {
        // This undoes the GONE set earlier in the "已处理" branch of updateView, which is the only
        // caller.
        txtTimeLeft.setVisibility(View.VISIBLE);
        if (orderStatus == 1) {
            // Cancelling first keeps a timer from a previous load from continuing to write into
            // txtTimeLeft alongside the new one.
            if (util != null) {
                util.cancel();
            }
            try {
                // Example: endTime 12:00:00 and currentTime 11:00:00 give remainTime 3,600,000 ms.
                // If endTime has already passed the value is zero or negative, and every tick
                // shows the timeout text.
                long remainTime = endTime.getTime() - currentTime.getTime();
                // The timer is started before the listener is set, so the label is only written
                // from the callbacks that follow.
                util = new CountDownTimerUtil(remainTime, 1000);
                util.start();
                util.setCountDownListener(downStr -> {
                    // remainTime is captured once when the timer is built, so this test gives the
                    // same answer on every tick. Only the pieces in downStr change.
                    if (remainTime > 0) {
                        String showTime = "";
                        // A three-part tick is shown as hours and minutes and a four-part tick as
                        // days, hours and minutes. Any other length leaves showTime empty, so only
                        // defaultText appears.
                        if (downStr.length == 3) {
                            showTime = downStr[0] + "小时" + downStr[1] + "分";
                        } else if (downStr.length == 4) {
                            showTime = downStr[0] + "天" + downStr[1] + "小时" + downStr[2] + "分";
                        }
                        txtTimeLeft.setText(showTime + defaultText);
                    } else {
                        txtTimeLeft.setText("(超时关闭)");
                    }
                });
            } catch (Exception e) {

            }
        }
        if (orderStatus == 3 && isTimeOut) {
            txtTimeLeft.setText("(超时关闭)");
        }
    }


    @SuppressLint("CheckResult")
    private void getAfterSaleDetail(int id) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.showLoadingDialog(this, "请稍后...", true);
        }
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .tradeAfterMarketGetDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(afterSaleDetail -> {
                    // The dialog is dismissed before any check so that it never stays up on an
                    // early return.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // These fields are stored before the status check so that a later failure can
                    // report the last known status and message.
                    http_status = String.valueOf(afterSaleDetail.getStatus());
                    if (afterSaleDetail.getMessage() != null) {
                        message = afterSaleDetail.getMessage().toString();
                    }
                    // Processing continues only when ExceptionUtil.getIsStatusError returns true
                    // for the status string; otherwise the previous view stays as it was.
                    if (!ExceptionUtil.getIsStatusError(http_status)) {
                        return;
                    }
                    // A missing body or an empty code also leaves the view and afterSaleDetail
                    // untouched, so the click handlers keep working on the previous data, or on
                    // nothing before the first load.
                    if (afterSaleDetail.getData() == null || TextUtils.isEmpty(afterSaleDetail.getData().getCode())) {
                        return;
                    }
                    // The lambda parameter shadows the field of the same name; updateView copies
                    // it into the field.
                    updateView(afterSaleDetail);
                }, throwable -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ExceptionUtil.getExceptionInfo(throwable, http_status, message);
                });
    }

    private void initImageList() {
        // Reads the field, so this must run after updateView has assigned it.
        List<String> desc_images = afterSaleDetail.getData().getDesc_images();
        List<String> result_images = afterSaleDetail.getData().getResult_images();
        Items problemItems = new Items();
        problemItems.addAll(desc_images);
        Items resultItems = new Items();
        resultItems.addAll(result_images);

        // An empty list only hides the RecyclerView. An existing adapter keeps its old items until
        // a later non-empty list replaces them.
        if (desc_images.size() == 0) {
            recyclerViewProblem.setVisibility(View.GONE);
        } else {
            recyclerViewProblem.setVisibility(View.VISIBLE);
            // When an adapter already exists, the newly built Items replace its list, so a reload
            // shows the images of the new response.
            if (adapterProblem != null) {
                adapterProblem.setNewData(problemItems);
            } else {
                adapterProblem = new SaleAfterImageAdapter(R.layout.item_img, problemItems);
                recyclerViewProblem.setAdapter(adapterProblem);
            }
        }

        // Works the same way as the problem images, using its own adapter and RecyclerView.
        if (result_images.size() == 0) {
            recyclerViewResult.setVisibility(View.GONE);
        } else {
            recyclerViewResult.setVisibility(View.VISIBLE);
            if (adapterResult != null) {
                adapterResult.setNewData(resultItems);
            } else {
                adapterResult = new SaleAfterImageAdapter(R.layout.item_img, resultItems);
                recyclerViewResult.setAdapter(adapterResult);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateView(AfterSaleDetail afterSaleDetail) {
        this.afterSaleDetail = afterSaleDetail;
        // The tip, the bottom status bar and all three step circles go back to their hidden or
        // grey state here; only the matching status branch below turns them on again.
        llSaleTip.setVisibility(View.GONE);
        rlBottomStatus.setVisibility(View.GONE);
        txtOrderProcess1.setBackgroundResource(R.drawable.circle_white_bg);
        txtOrderProcess1.setTextColor(Color.parseColor("#BBBBBB"));
        txtOrderProcess2.setBackgroundResource(R.drawable.circle_white_bg);
        txtOrderProcess2.setTextColor(Color.parseColor("#BBBBBB"));
        txtOrderProcess3.setBackgroundResource(R.drawable.circle_white_bg);
        txtOrderProcess3.setTextColor(Color.parseColor("#BBBBBB"));


        txtAfterOrderCode.setText("售后编号:" + afterSaleDetail.getData().getCode());
        txtProblemTime.setText(afterSaleDetail.getData().getCreate());
        txtHandleTime.setText(afterSaleDetail.getData().getHandle_time());
        txtProblemContent.setText(afterSaleDetail.getData().getDesc());
        txtSellerProblemContent.setText(afterSaleDetail.getData().getHandleResult());
        txtFarmTitle.setText(afterSaleDetail.getData().getOrder_detail().getFarm_name());
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_call_phone);
        // setCompoundDrawables uses the drawable's bounds as given, so a 14dp square is set first
        // or the call icon would not show.
        drawableRight.setBounds(0, 0, Util.dp2Px(14), Util.dp2Px(14));
        txtPhone.setCompoundDrawables(null, null, drawableRight, null);
        //买家账号
        txtBuyerMobile.setText("买家账号:" + afterSaleDetail.getData().getUserMobile());

        ImageLoader.loadCenterCrop(this, afterSaleDetail.getData().getGoods_detail().getImage_url(), imgFg, R.mipmap.empty);
        txtGoodsTitle.setText(Util.getString(afterSaleDetail.getData().getGoods_detail().getGoods_name(), 20));
        String goods_character_one = afterSaleDetail.getData().getGoods_detail().getGoods_character_one();
        String goods_character_two = afterSaleDetail.getData().getGoods_detail().getGoods_character_two();
        int deliver_way = afterSaleDetail.getData().getOrder_detail().getDeliver_way();
        // With both characteristics the text becomes "规格:a、b", with only the first "规格:a". With
        // neither, or with only the second, the label keeps its previous text.
        if (!TextUtils.isEmpty(goods_character_one) && !TextUtils.isEmpty(goods_character_two)) {
            txtGuige.setText("规格:" + goods_character_one + "、" + goods_character_two);
        } else if (!TextUtils.isEmpty(goods_character_one)) {
            txtGuige.setText("规格:" + goods_character_one);
        }
        // deliver_way 0 is treated as express delivery; any other value takes the pickup path
        // below.
        txtKuaidiType.setText(deliver_way == 0 ? "快递配送" : "自提");
        txtPrice.setText("￥" + afterSaleDetail.getData().getGoods_detail().getGoods_price());
        txtOrderCreateTime.setText("创建时间: " + afterSaleDetail.getData().getOrder_detail().getCreate());
        if (deliver_way == 0) {
            txtOrderCode.setText("订单编号: " + afterSaleDetail.getData().getOrder_detail().getCode());
            txtShouhuoren.setText("收货人: " + afterSaleDetail.getData().getOrder_detail().getContacts());
            txtPhone.setText(afterSaleDetail.getData().getOrder_detail().getMobile());
            txtShoushuoAddress.setText("收货地址: " + afterSaleDetail.getData().getOrder_detail().getAddress());
        } else {
            txtShoushuoAddress.setVisibility(View.GONE);
            txtOrderCode.setText("订单编号: " + afterSaleDetail.getData().getOrder_detail().getCode());
            txtShouhuoren.setText("提货人: " + afterSaleDetail.getData().getOrder_detail().getTake_contacts());
            txtPhone.setText(afterSaleDetail.getData().getOrder_detail().getTake_mobile());

            //如果是自提订单信息
            txtTakePoint.setVisibility(View.VISIBLE);
            txtTakePoint.setText("自提点:" + afterSaleDetail.getData().getOrder_detail().getTake_point_name());
            txtTakeAddress.setVisibility(View.VISIBLE);
            txtTakeAddress.setText(afterSaleDetail.getData().getOrder_detail().getTake_district() + " " + afterSaleDetail.getData().getOrder_detail().getTake_address());
            txtTakeNamePhone.setVisibility(View.VISIBLE);
            txtTakeNamePhone.setText(afterSaleDetail.getData().getOrder_detail().getTake_point_contacts() + " " + afterSaleDetail.getData().getOrder_detail().getTake_point_mobile());
        }
        // deliver_way is captured here, so the number dialled matches the contact shown on the
        // label: the consignee's mobile for express, the pickup contact's for pickup.
        txtPhone.setOnClickListener(v -> {
            DialogUtil.showNormalDialogPositive(AfterSaleDetailAct.this, "是否拨打电话?", (dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    PermissionUtil.callPhone(deliver_way == 0 ? afterSaleDetail.getData().getOrder_detail().getMobile() : afterSaleDetail.getData().getOrder_detail().getTake_mobile());
                }
            });
        });

        //商家处理状态 0待处理
        int orderHandleStatus = afterSaleDetail.getData().getHandleStatus();
        //是否同意退款

        String sellAccept = "不同意退款";
        // Only handle status 1 counts as agreeing to the refund; every other value, including 0
        // and 2, shows the disagree text.
        if (orderHandleStatus == 1) {
            sellAccept = "同意退款";
        }
        // Converted to a boolean here for calcRemainTime, which shows the timeout text when the
        // status is 3.
        boolean isTimeOut = afterSaleDetail.getData().getIsTimeOut() == 1;//是否超时
        txtSellerAccept.setText(sellAccept);

        //售后订单状态
        int aStatus = afterSaleDetail.getData().getStatus();

        ///售后类型 0-退款 1-退款退货
        String sType = afterSaleDetail.getData().getType();

        // A type of "0" is labelled refund only, and any other string is labelled return and
        // refund.
        txtSaleType.setText(sType.equals("0") ? "仅退款" : "退款退货");

        // Called after the field assignment at the start of this method, which initImageList
        // depends on.
        initImageList();
        status = Util.getAfterSaleStatus(afterSaleDetail.getData().getStatus());

        //状态为4，隐藏底部操作栏
        if (aStatus == 4) {
            rlBottom.setVisibility(View.GONE);
        }
        // The checks below are separate ifs, not else-ifs, and run in order: the status label is
        // rewritten for status 4, so a later branch can override what an earlier one set on the same
        // views.
        if (status.equals("待处理")) {
            //商家一直未处理(待处理)商家处理状态 0待处理
            if (afterSaleDetail.getData().getHandleStatus() == 0) {
                txtOrderStatus.setText("等待卖家处理");
            } else if (afterSaleDetail.getData().getHandleStatus() == 2) {
                txtOrderStatus.setText("等待平台处理");
                rlBottom.setVisibility(View.GONE);
            }
            txtSellerAccept.setVisibility(View.GONE);
            txtOrderProcess1.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess1.setTextColor(Color.WHITE);
            rlHandleResult.setVisibility(View.GONE);
            txtSellerAccept.setVisibility(View.GONE);
        }

        //状态为4，按已处理显示
        if (aStatus == 4) {
            status = "已处理";
        }
        //已处理
        if (status.equals("已处理")) {
            txtTimeLeft.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            rlHandleResult.setVisibility(View.VISIBLE);
            txtSellerAccept.setText(sellAccept);
            txtSellerAccept.setTextColor(orderHandleStatus == 1 ? Color.parseColor("#63B44B") : Color.RED);
            txtOrderStatus.setText("售后已处理");
            txtOrderProcess1.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess1.setTextColor(Color.WHITE);
            txtOrderProcess2.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess2.setTextColor(Color.WHITE);
            //售后 仅退款
            if (sType.equals("0")) {
                // Pickup refund-only orders get a fixed banner. Express ones start a countdown to
                // the end date if the server sent one.
                if (deliver_way == 1) {
                    //是自提，不加时间
                    txtOrderStatus.setText("售后已处理,等待买家确认");
                } else {
                    //快递配送，显示售后自动结束倒计时
                    try {

                        // The end date must match this pattern exactly. If parsing fails the
                        // exception is swallowed and no countdown starts, which leaves txtTimeLeft
                        // hidden.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (!TextUtils.isEmpty(afterSaleDetail.getData().getEndDate())) {
                            Date time = sdf.parse(afterSaleDetail.getData().getEndDate());
                            calcRemainTime(time, new Date(), "售后自动结束 ", aStatus, isTimeOut);
                        }

                    } catch (Exception e) {

                    }
                }
            } else {
                //退货退款
                if (aStatus == 1 || aStatus == 4) {
                    if (deliver_way == 1 && aStatus == 1) {
                        //是自提，不加时间 已处理
                        txtOrderStatus.setText("售后已处理,待买家退货至指定地点");
                        rlBottomStatus.setVisibility(View.VISIBLE);
                        btnStatus2.setVisibility(View.GONE);
                    }
                    //快递配送，商品已退回
                    if (aStatus == 4 && deliver_way == 0) {
                        txtOrderStatus.setText("商品已退回,待确定收货");
                        rlBottomStatus.setVisibility(View.VISIBLE);
                    }
                }
                // The buttons are set up for every return-and-refund case, but they can only be
                // seen where a branch above made rlBottomStatus visible.
                btnStatus1.setText("确定收货");
                btnStatus1.setTextColor(Color.WHITE);
                btnStatus1.setBackgroundResource(R.drawable.btn_fill_green_rectangle_bg);
                btnStatus2.setText("查看物流");

                // Confirming asks first, then sends operation 2 and posts status 2. It uses the id
                // field from the Intent rather than the id in the response.
                btnStatus1.setOnClickListener(v -> {
                    DialogUtil.showNormalDialogPositive(AfterSaleDetailAct.this, "确认收到商品?", (dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            //收货
                            updateAfterSaleDetail(id, 2, 2);
                        }
                    });
                });

                // The tracking screen receives the after-sale code under "id" and the return
                // shipment's deliver code.
                btnStatus2.setOnClickListener(v -> {
                    Intent intent = new Intent(AfterSaleDetailAct.this, OrderExpressDetailActivity.class);
                    intent.putExtra("id", afterSaleDetail.getData().getCode());
                    intent.putExtra("deliver_code", afterSaleDetail.getData().getDeliverCode());
                    ActivityUtils.startActivity(intent);
                });
            }
        }
        //完成已完成
        if (status.equals("已完成")) {
            rlBottom.setVisibility(View.GONE);
            txtOrderStatus.setText("售后已完成");
            txtOrderProcess1.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess1.setTextColor(Color.WHITE);

            txtOrderProcess2.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess2.setTextColor(Color.WHITE);
            txtOrderProcess3.setBackgroundResource(R.drawable.circle_bule_bg);
            txtOrderProcess3.setTextColor(Color.WHITE);
            rlHandleResult.setVisibility(View.VISIBLE);
        }
        //已取消
        if (status.equals("已取消")) {
            rlBottom.setVisibility(View.GONE);
            txtOrderStatus.setText("售后已取消");
            rlOrderProcess.setVisibility(View.GONE);
            rlHandleResult.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("售后详情");
        id = getIntent().getIntExtra("id", -1);
        if (id > 0) {
            getAfterSaleDetail(id);
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Cancelling here stops the countdown from ticking and writing to views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (util != null) {
            util.cancel();
        }
    }

    @OnClick({R.id.btn_copy, R.id.txt_back, R.id.btn_handle, R.id.rl_after_sale_detail, R.id.txt_call_buyer_mobile})
    public void onViewClicked(View view) {
        Intent intent;
        // The copy, handle and call actions read afterSaleDetail, which is set only after the
        // first successful load, so until then only back does anything.
        if (afterSaleDetail == null && view.getId() != R.id.txt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            // Copies the order code, not the after-sale code, as plain text with an empty label.
            case R.id.btn_copy:
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("", afterSaleDetail.getData().getOrder_detail().getCode());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // Passes the request id, type, delivery way and the return address details to the
            // handling screen. An empty type is sent as -1, otherwise it is parsed as an int.
            // Request code 99 makes onActivityResult reload this page.
            case R.id.btn_handle:
                intent = new Intent(AfterSaleDetailAct.this, AfterSaleHandleAct.class);
                intent.putExtra("id", afterSaleDetail.getData().getId());
                intent.putExtra("type", TextUtils.isEmpty(afterSaleDetail.getData().getType()) ? -1 : Integer.valueOf(afterSaleDetail.getData().getType()));
                intent.putExtra("deliver_way", afterSaleDetail.getData().getOrder_detail().getDeliver_way());
                intent.putExtra("take_point", afterSaleDetail.getData().getTakePointName());
                intent.putExtra("address", afterSaleDetail.getData().getAddress());
                intent.putExtra("district", afterSaleDetail.getData().getDistrict());
                intent.putExtra("name", afterSaleDetail.getData().getContacts());
                intent.putExtra("phone", afterSaleDetail.getData().getMobile());
                startActivityForResult(intent, 99);
                break;
            // Calls the buyer's account number, unlike the txtPhone label, which dials the
            // consignee or pickup contact.
            case R.id.txt_call_buyer_mobile:
                PermissionUtil.callPhone(afterSaleDetail.getData().getUserMobile());
                break;
            // Listed in @OnClick but has no action.
            case R.id.rl_after_sale_detail:

                break;
        }
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
