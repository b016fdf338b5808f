/*
 * Lets a seller decide an after-sale request and submit that decision, optionally with photos and
 * a return address. parseIntent reads the request id, a type and a delivery way from the launching
 * Intent. It then shows an express return-address form, a pickup-point summary with an editor, or
 * neither. The accept and reject buttons record the choice in their view tags. Commit validates
 * whichever panel is visible, uploads any picked images through upLoadImg, and buildConnect posts
 * the decision with the returned image ids. After a successful post in the express case, the
 * address is also saved as the seller's default before backToDetail leaves the screen.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Adapter.ImgChooseViewBinder;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Bean.UserInfo.City;
import com.jalretec.seller.Bean.UserInfo.County;
import com.jalretec.seller.Bean.UserInfo.Province;
import com.jalretec.seller.Bean.farms.ImgChoose;
import com.jalretec.seller.Bean.order.Receiving;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.UI.BottomJDDialog;
import com.jalretec.seller.Util.BitmapUtils;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.FileUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfterSaleHandleAct extends BaseActivity {

    /**
     * Region picker, created on the first showSelector call and reused after that; onDestroy
     * dismisses it.
     */
    private BottomJDDialog bottomSheetDialog;
    /**
     * Pickup-point values as received from the Intent. Only parseIntent assigns them, and reset()
     * copies them back into the current_* fields.
     */
    private String take_point = "";
    private String address = "";
    private String name = "";
    private String phone = "";
    private String intent_district = "";

    /**
     * Working values that buildConnect sends. btn_save and the express branch of commit overwrite
     * them, and reset() restores them from the originals above. current_intent_district is only
     * used for display; the post sends district instead.
     */
    private String current_take_point = "";
    private String current_address = "";
    private String current_name = "";
    private String current_phone = "";
    private String current_intent_district = "";


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_choose)
    TextView txtChoose;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_no_way)
    TextView btnNoWay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.txt_live_city)
    TextView txtLiveCity;
    @BindView(R.id.ed_detail)
    EditText edDetail;
    @BindView(R.id.ed_shouhuoren)
    EditText edShouhuoren;
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.rl_choose_city)
    RelativeLayout rlChooseCity;
    @BindView(R.id.ll_tuihuo)
    LinearLayout llTuihuo;

    @BindView(R.id.ll_tuihuo_ziti)
    LinearLayout llTuihuoZiti;

    @BindView(R.id.rl_choose_city_ziti)
    RelativeLayout rlChooseCityZiti;
    @BindView(R.id.txt_live_city_ziti)
    TextView txtLiveCityZiti;
    @BindView(R.id.ed_detail_ziti)
    EditText edDetailZiti;
    @BindView(R.id.ed_shouhuoren_ziti)
    EditText edShouhuorenZiti;
    @BindView(R.id.ed_mobile_ziti)
    EditText edMobileZiti;
    @BindView(R.id.txt_ziti_point)
    TextView txtZitiPoint;
    @BindView(R.id.txt_ziti_name_phone)
    TextView txtZitiNamePhone;
    @BindView(R.id.txt_ziti_address)
    TextView txtZitiAddress;
    @BindView(R.id.txt_ziti_edit)
    TextView txtZitiEdit;
    @BindView(R.id.ll_ziti_show)
    LinearLayout llZitiShow;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ed_point_ziti)
    EditText ed_point_ziti;
    @BindView(R.id.txt_choose_ziti)
    TextView txtChooseZiti;
    @BindView(R.id.txt_ziti_reset)
    TextView txtZitiReset;
    @BindView(R.id.txt_tuihuo_address_show_hide)
    TextView txt_tuihuo_address_show_hide;
    /**
     * Request id. It is sent as "id" in the post and passed to the detail screen when one has to
     * be opened.
     */
    private int id;
    /**
     * type 1 turns on the return-address panels and adds address fields to the post. type 0 hides
     * both panels. Any other value leaves the panels as they were.
     */
    private int type;
    /**
     * Region area id sent as "district". It comes from the deepest level picked in showSelector or
     * from the seller's first saved address, and reset() sets it to null.
     */
    private String district;
    /**
     * The adapter and items hold the photo entries. items starts with the one ImgChoose added in
     * initView.
     */
    ImgChooseViewBinder adapter;
    private Items items = new Items();

    /**
     * With type 1, deliver_way 0 shows the express address form and deliver_way 1 shows the
     * pickup-point panel.
     */
    private int deliver_way;
    /**
     * Id of the seller's first saved address, or -1 when none was loaded. After a successful
     * express post, a positive value edits that address; otherwise a new one is added.
     */
    private int addressId = -1;

    /**
     * One handler for every bound button, branching on the view id.
     */
    @OnClick({R.id.rl_choose_city_ziti, R.id.txt_ziti_reset, R.id.btn_save, R.id.btn_cancel, R.id.txt_ziti_edit, R.id.txt_back, R.id.rl_choose_city, R.id.btn_accept, R.id.btn_no_way, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_ziti_reset:
                reset();
                break;
            case R.id.rl_choose_city_ziti:
            case R.id.rl_choose_city:
                showSelector();
                break;
            // Every pickup editor field must be filled before saving. A region label that still
            // shows the placeholder "所在地区" counts as unset. Only when all checks pass are the
            // edited values copied into current_* and shown in the summary.
            case R.id.btn_save:
                if (TextUtils.isEmpty(ed_point_ziti.getText().toString())) {
                    Util.showToastLong("请输入交易点");
                    return;
                }
                if (TextUtils.isEmpty(txtLiveCityZiti.getText().toString()) || txtLiveCityZiti.getText().toString().equals("所在地区")) {
                    Util.showToastLong("请先选择城市");
                    return;
                }
                if (TextUtils.isEmpty(edDetailZiti.getText().toString())) {
                    Util.showToastLong("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(edShouhuorenZiti.getText().toString())) {
                    Util.showToastLong("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(edMobileZiti.getText().toString())) {
                    Util.showToastLong("请输入联系手机");
                    return;
                }

                current_take_point = ed_point_ziti.getText().toString();
                current_intent_district = txtLiveCityZiti.getText().toString();
                current_address = edDetailZiti.getText().toString();
                current_name = edShouhuorenZiti.getText().toString();
                current_phone = edMobileZiti.getText().toString();

                // Saving hides the address show/hide label and switches from the editor back to
                // the summary.
                txt_tuihuo_address_show_hide.setVisibility(View.GONE);

                txtZitiPoint.setText("自提点: " + ed_point_ziti.getText().toString());
                txtZitiAddress.setText("退货地址: " + txtLiveCityZiti.getText().toString() + " " + edDetailZiti.getText().toString());
                txtZitiNamePhone.setText("联系人: " + edShouhuorenZiti.getText().toString() + " " + edMobileZiti.getText().toString());
                llEdit.setVisibility(View.GONE);
                llZitiShow.setVisibility(View.VISIBLE);
                break;
            // Cancel leaves current_* untouched, so the summary keeps the last saved values.
            case R.id.btn_cancel:
                txt_tuihuo_address_show_hide.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
                llZitiShow.setVisibility(View.VISIBLE);
                break;
            // Opening the editor hides the summary. Commit refuses to run until the editor is
            // saved or cancelled.
            case R.id.txt_ziti_edit:
                llEdit.setVisibility(View.VISIBLE);
                llZitiShow.setVisibility(View.GONE);
                txt_tuihuo_address_show_hide.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_back:
                finish();
                break;
            // Tag "OK" marks the selected button and "" marks the other; commit and buildConnect
            // read these tags, not the colours. Rejecting hides both address panels, so commit
            // skips their checks.
            case R.id.btn_no_way:
                btnNoWay.setTextColor(Color.WHITE);
                btnNoWay.setBackgroundResource(R.drawable.btn_fill_green_oval_bg);
                btnNoWay.setTag("OK");
                btnAccept.setTextColor(Color.parseColor("#BABABA"));
                btnAccept.setBackgroundResource(R.drawable.btn_fill_color97_bg);
                btnAccept.setTag("");
                llTuihuo.setVisibility(View.GONE);
                llTuihuoZiti.setVisibility(View.GONE);
                break;
            // Accepting shows the panel that matches deliver_way again. With type 0 neither branch
            // fires, so both panels stay hidden.
            case R.id.btn_accept:
                btnAccept.setTextColor(Color.WHITE);
                btnAccept.setBackgroundResource(R.drawable.btn_fill_green_oval_bg);
                btnAccept.setTag("OK");
                btnNoWay.setTextColor(Color.parseColor("#BABABA"));
                btnNoWay.setBackgroundResource(R.drawable.btn_fill_color97_bg);
                btnNoWay.setTag("");
                if (deliver_way == 0 && type == 1) {
                    llTuihuo.setVisibility(View.VISIBLE);
                    llTuihuoZiti.setVisibility(View.GONE);
                }
                if (deliver_way == 1 && type == 1) {
                    llTuihuo.setVisibility(View.GONE);
                    llTuihuoZiti.setVisibility(View.VISIBLE);
                }
                break;
            // Commit runs in this order: a decision must be picked, then the visible panel is
            // checked, then images are uploaded or skipped. For example, with reject chosen both
            // panels are hidden and only the decision check runs.
            case R.id.btn_commit:
                //-判断-------------------
                if (TextUtils.isEmpty(btnAccept.getTag().toString()) && TextUtils.isEmpty(btnNoWay.getTag().toString())) {
                    Util.showToastLong("请选择一个售后类型");
                    return;
                }
                if (llTuihuo.getVisibility() == View.VISIBLE) {
                    //物流
                    if (TextUtils.isEmpty(txtLiveCity.getText().toString()) || txtLiveCity.getText().toString().equals("所在地区")) {
                        Util.showToastLong("请先选择城市");
                        return;
                    }
                    if (TextUtils.isEmpty(edDetail.getText().toString())) {
                        Util.showToastLong("请输入详细地址");
                        return;
                    }
                    if (TextUtils.isEmpty(edShouhuoren.getText().toString())) {
                        Util.showToastLong("请输入收货人");
                        return;
                    }
                    if (TextUtils.isEmpty(edMobile.getText().toString())) {
                        Util.showToastLong("请输入联系手机");
                        return;
                    }
                    // The express form has no separate save step, so its fields become the
                    // current_* values here at commit time.
                    current_name = edShouhuoren.getText().toString();
                    current_address = edDetail.getText().toString();
                    current_phone = edMobile.getText().toString();
                    current_intent_district = txtLiveCity.getText().toString();

                }
                if (llTuihuoZiti.getVisibility() == View.VISIBLE) {
                    //自提
                    if (llEdit.getVisibility() == View.VISIBLE) {
                        Util.showToastLong("请先保存编辑后在操作");
                        return;
                    }

                    if (TextUtils.isEmpty(txtZitiPoint.getText().toString())) {
                        Util.showToastLong("请先编辑自提点");
                        return;
                    }

                    if (TextUtils.isEmpty(txtZitiAddress.getText().toString())) {
                        Util.showToastLong("请先编辑地址");
                        return;
                    }

                    if (TextUtils.isEmpty(txtZitiNamePhone.getText().toString())) {
                        Util.showToastLong("请先编辑收货人信息");
                        return;
                    }

                }
                // The loading dialog and the disabled button keep a second commit from starting
                // while requests run. Each later failure or response path turns the button back
                // on.
                showLoadingDialog(true);
                btnCommit.setEnabled(false);
                List<Object> list = adapter.getData();
                // A single item is only the starting entry from initView. In that case the post
                // goes out with an empty image-id array and no upload is made.
                if (list.size() == 1) {
                    buildConnect(new int[]{});
                    return;
                }
                upLoadImg(list);
                break;
        }
    }

    /**
     * Posts the decision as a JSON body on the IO scheduler and handles the reply on the main
     * thread. handleStatus is 1 when the accept tag is non-empty, otherwise 2. For example, accept
     * chosen gives tag "OK" and status 1; reject chosen leaves the accept tag "" and gives status
     * 2.
     */
    @SuppressLint("CheckResult")
    private void buildConnect(int[] ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("handleResult", edContent.getText().toString());
        map.put("handleStatus", TextUtils.isEmpty(btnAccept.getTag().toString()) ? 2 : 1);
        map.put("id", id);
        // ids are the ones parsed from the upload reply, or an empty array when there were no
        // photos.
        map.put("images", ids);
        // Address fields are added only for type 1, and the pickup-point name only when
        // deliver_way is also 1.
        if (type == 1) {
            map.put("address", current_address);
            map.put("district", district);
            map.put("contacts", current_name);
            map.put("mobile", current_phone);
            if (deliver_way == 1) {
                map.put("takePointName", current_take_point);
            }

        }
        RetrofitFactory.getRetrofit().create(NormalApi.class).tradeAfterMarketPost(JsonUtil.getBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    btnCommit.setEnabled(true);
                    // A non-empty error string from JsonUtil.errorString ends the flow here: the
                    // loading dialog closes and the screen stays open for another try.
                    if (JsonUtil.errorString(s).length() > 0) {
                        dismissDialog();
                        return;
                    }

                    // Only an accepted return by express fills the return-address form; any other
                    // decision leaves the seller's saved address as it is.
                    if (llTuihuo.getVisibility() != View.VISIBLE) {
                        backToDetail();
                        return;
                    }
                    // A positive addressId means buildGetAddress found a saved address, so that
                    // record is updated instead of adding a duplicate.
                    if (addressId > 0) {
                        //编辑下用户地址
                        HashMap<String, Object> addressParams = Util.getParams();
                        addressParams.put("district", district);
                        addressParams.put("district_ids", "");
                        addressParams.put("address", current_address);
                        addressParams.put("contacts", current_name);
                        addressParams.put("mobile", current_phone);
                        addressParams.put("is_default", true);
                        PresenterControl.editAddress(addressId, addressParams, new ObjectCallBack() {
                            @Override
                            public void onComplete() {
                                // Leaving the screen waits for the address call to finish.
                                backToDetail();
                            }

                            @Override
                            public void onSuccess(Object object) {

                            }

                            @Override
                            public void onFailure(String message) {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                        return;
                    }

                    // 添加用户地址
                    HashMap<String, Object> addressParams = Util.getParams();
                    addressParams.put("district", district);
                    addressParams.put("district_ids", "");
                    addressParams.put("address", current_address);
                    addressParams.put("contacts", current_name);
                    addressParams.put("mobile", current_phone);
                    addressParams.put("is_default", true);
                    // No saved address was loaded, so addressId is still -1 and the posted values
                    // are added as a new default address. Leaving the screen again waits for
                    // onComplete.
                    PresenterControl.addNewAddress(addressParams, new ObjectCallBack() {
                        @Override
                        public void onComplete() {
                            backToDetail();
                        }

                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onError() {

                        }
                    });

                }, throwable -> {
                    // On a network or parsing failure the button comes back, the dialog closes,
                    // and the user stays on this screen.
                    btnCommit.setEnabled(true);
                    ExceptionUtil.getExceptionInfo(throwable);
                    dismissDialog();
                });
    }

    /**
     * Tells the list screen, if open, to refresh, then returns to an existing detail screen rather
     * than stacking a second one; otherwise opens the detail for this id and closes this screen.
     */
    private void backToDetail() {
        dismissDialog();
        if (ActivityUtils.isActivityExistsInStack(AfterSaleListAct.class)) {
            RxBus.getInstance().post("RX_BUS_AFTER_SALE_STATUS", 1);
        }
        if (ActivityUtils.isActivityExistsInStack(AfterSaleDetailAct.class)) {
            ActivityUtils.finishToActivity(AfterSaleDetailAct.class, false, true);
        } else {
            Intent intent = new Intent(AfterSaleHandleAct.this, AfterSaleDetailAct.class);
            intent.putExtra("id", id);
            ActivityUtils.startActivity(intent);
            finish();
        }
    }

    /**
     * After the user confirms the dialog, this restores the summary texts and current_* from the
     * Intent originals. It sets district to null, so the next post sends a null district unless a
     * region is picked again. The editor fields and panel visibility are not changed.
     */
    @SuppressLint("SetTextI18n")
    private void reset() {
        DialogUtil.showNormalDialogPositive(this, "提示", "是否重置?", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (which == DialogAction.POSITIVE) {

                    txtZitiNamePhone.setText("联系人: " + name + " " + phone);
                    txtZitiAddress.setText("退货地址: " + intent_district + " " + address);
                    txtZitiPoint.setText("自提点: " + take_point);
                    current_phone = phone;
                    current_name = name;
                    current_address = address;
                    current_intent_district = intent_district;
                    current_take_point = take_point;
                    district = null;

                }
            }
        });
    }

    /**
     * Loads the seller's saved addresses and fills the express form from the first one, showing
     * the loading dialog until onComplete.
     */
    private void buildGetAddress() {

        showLoadingDialog(true);
        loadService.showSuccess();
        PresenterControl.getAddress(new ObjectCallBack() {
            @Override
            public void onSuccess(Object object) {

                List<Receiving.DataBean> list = (List<Receiving.DataBean>) object;

                // An empty list keeps addressId at -1 and leaves the form blank, so a later
                // express commit adds a new address.
                if (list.size() > 0) {

                    addressId = list.get(0).getId();

                    district = list.get(0).getDistrict();
                    String address = list.get(0).getDistrict_detail().getWholeName();
                    // Names longer than three characters lose their first three characters and all
                    // commas. For example, "ABC,D,E" becomes ",D,E" and then "DE". Shorter names
                    // are shown as they are.
                    if (address.length() > 3) {
                        address = address.substring(3);
                        address = address.replace(",", "");
                    }

                    // The cleaned name goes through Util.getString with a limit of 15 before it is
                    // shown.
                    txtLiveCity.setText(Util.getString(address, 15));
                    txtChoose.setText("");
                    edDetail.setText(list.get(0).getAddress());
                    edShouhuoren.setText(list.get(0).getContacts());
                    edMobile.setText(list.get(0).getMobile());

                }
            }

            @Override
            public void onComplete() {

                dismissDialog();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError() {

            }
        });


    }

    @SuppressLint("SetTextI18n")
    private void parseIntent() {
        // Without an "id" extra nothing here runs, and the texts and panel states from initView
        // stay as they are.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
            type = getIntent().getIntExtra("type", -1);
            deliver_way = getIntent().getIntExtra("deliver_way", -1);

            // Express return: the refund title and texts are replaced with return-and-refund
            // wording, and the seller's saved address is fetched to prefill the form.
            if (deliver_way == 0 && type == 1) {
                //仅退货退款
                txtTitle.setText("售后处理(退货退款)");
                btnAccept.setText("同意退货");
                btnNoWay.setText("拒绝退货");
                llTuihuo.setVisibility(View.VISIBLE);
                llTuihuoZiti.setVisibility(View.GONE);
                buildGetAddress();
            }
            // Pickup return: each extra is stored both as an original and as the current value, so
            // reset() has something to restore. The panel opens in summary mode.
            if (deliver_way == 1 && type == 1) {
                //仅退货退款
                txtTitle.setText("售后处理(退货退款)");
                btnAccept.setText("同意退货");
                btnNoWay.setText("拒绝退货");
                txt_tuihuo_address_show_hide.setVisibility(View.GONE);
                llTuihuo.setVisibility(View.GONE);
                llTuihuoZiti.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                llZitiShow.setVisibility(View.VISIBLE);
                intent_district = getIntent().getStringExtra("district");
                current_intent_district = intent_district;
                take_point = getIntent().getStringExtra("take_point");
                current_take_point = take_point;
                address = getIntent().getStringExtra("address");
                current_address = address;
                name = getIntent().getStringExtra("name");
                current_name = name;
                phone = getIntent().getStringExtra("phone");
                current_phone = phone;

                txtZitiPoint.setText("自提点: " + current_take_point);
                txtZitiAddress.setText("退货地址: " + current_intent_district + " " + current_address);
                txtZitiNamePhone.setText("联系人: " + current_name + " " + current_phone);


            }
            // Refund only: both address panels stay hidden, and buildConnect adds no address
            // fields.
            if (type == 0) {
                llTuihuo.setVisibility(View.GONE);
                llTuihuoZiti.setVisibility(View.GONE);
            }


            Log.e("TAG", id + " " + type + " " + deliver_way);

        }
    }

    /**
     * Both region rows open this picker. The listener is set again on each call, and it writes the
     * choice to both region labels.
     */
    private void showSelector() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomJDDialog(this);
        }
        bottomSheetDialog.setOnAddressSelectedListener((province, city, county, street) -> {
            // info is rebuilt from the non-null level names, and district ends up as the area id
            // of the last non-null level. For example, with a province and a city but no county,
            // info joins the two names, district is the city's id, and the dialog stays open. The
            // dialog hides once a county is chosen, or when the province or city is null.
            info = "";

            if (province != null) {
                info += province.name;
                district = ((Province) province).areaId;
            } else bottomSheetDialog.hide();
            if (city != null) {
                info += city.name;
                district = ((City) city).areaId;
            } else bottomSheetDialog.hide();
            if (county != null) {
                info += county.name;
                district = ((County) county).areaId;
                bottomSheetDialog.hide();
            }
            txtLiveCity.setText(Util.getString(info, 20));
            txtLiveCityZiti.setText(Util.getString(info, 20));
            txtChoose.setText("");


            // Once a region is chosen, the pickup form's choose hint is hidden.
            txtChooseZiti.setVisibility(View.GONE);
        });


        bottomSheetDialog.show();
    }

    /**
     * Text built by the region listener; it is cleared at the start of each selection.
     */
    private String info = "";

    /**
     * Each entry with a non-empty path is decoded through BitmapUtils, saved by FileUtil under its
     * own file name, and added as an "images" form part named avatar.jpg. The upload is enqueued
     * asynchronously. The reply is parsed into image ids for buildConnect, and null ids count as a
     * failed upload.
     */
    private void upLoadImg(List<Object> list) {
        Call<String> call;
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (ImgChoose imgChoose : ((List<ImgChoose>) (List) list)) {

            // Entries without a path, such as the starting entry, are skipped.
            if (TextUtils.isEmpty(imgChoose.getUrl())) {
                continue;
            }

            File file = new File(imgChoose.getUrl());

            Bitmap bitmap = BitmapUtils.getBitmapFromMedia(this, file);
            String name = file.getName();
            File savedFile = new File(FileUtil.getImagesUrl(name));
            FileUtil.saveBitmap(bitmap, savedFile);

            requestBody.addFormDataPart("images", "avatar.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), savedFile));
        }

        List<MultipartBody.Part> parts = requestBody.build().parts();

        call = RetrofitFactory.getRetrofit().create(NormalApi.class).postBaseUploadImage(parts);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                btnCommit.setEnabled(true);
                dismissDialog();
                Util.showToastLong("图片上传失败");
                ExceptionUtil.getExceptionInfo(t);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Retrofit's body() is null for an unsuccessful HTTP response, and that null is
                // handed to the id parser as it is.
                String json = response.body();
                int[] ids = JsonUtil.getJsonListImgIds(json);
                // Only a parsed id array continues to the post. Otherwise the button and dialog
                // are reset here, because buildConnect will not run.
                if (ids != null) {
                    buildConnect(ids);
                } else {
                    btnCommit.setEnabled(true);
                    dismissDialog();
                    Util.showToastLong("图片上传失败");
                }

            }
        });

    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        txtTitle.setText("售后处理(仅退款)");
        // Starting entry of the photo list with add set to false. Commit treats a list of exactly
        // one entry as "no photos".
        ImgChoose choose = new ImgChoose();
        choose.setAdd(false);
        items.add(choose);

        btnAccept.setText("同意退款");
        btnNoWay.setText("拒绝退款");

        // Both decision buttons start grey with empty tags, so nothing counts as chosen until one
        // is tapped.
        btnAccept.setTextColor(Color.parseColor("#BABABA"));
        btnAccept.setBackgroundResource(R.drawable.btn_fill_color97_bg);
        btnNoWay.setTextColor(Color.parseColor("#BABABA"));
        btnNoWay.setBackgroundResource(R.drawable.btn_fill_color97_bg);

        adapter = new ImgChooseViewBinder(R.layout.item_img_select, items);
        recyclerView.setAdapter(adapter);

        btnAccept.setTag("");
        btnNoWay.setTag("");


        //添加右侧箭头图标
        Drawable drawable = getResources().getDrawable(R.drawable.icon_right_arrow);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, AutoSizeUtils.pt2px(this, 12), AutoSizeUtils.pt2px(this, 20));
        txtChoose.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_after_sale_handle;
    }

    /**
     * For type 1, parseIntent replaces the refund title and button texts with return-and-refund
     * wording and switches on the matching panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");

        parseIntent();

    }

    @Override
    protected void onDestroy() {

        // Dismissing the picker before the activity is destroyed keeps its window from outliving
        // the activity.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        super.onDestroy();
    }


}
