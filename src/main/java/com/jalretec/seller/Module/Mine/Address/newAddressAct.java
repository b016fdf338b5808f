/*
 * Screen for a single return address. On create and on refresh it loads the user's saved addresses
 * and fills the form from the first entry, keeping that entry's id and district. The region row
 * opens a BottomJDDialog, and the selection there sets the district id and the region label.
 * Saving checks the three text fields and the region label, then sends the form through
 * PresenterControl: it creates an address when no id was loaded (id below zero) and edits the
 * loaded one otherwise. Both paths close the screen on success.
 */
package com.jalretec.seller.Module.Mine.Address;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretec.seller.Bean.UserInfo.City;
import com.jalretec.seller.Bean.UserInfo.County;
import com.jalretec.seller.Bean.UserInfo.Province;
import com.jalretec.seller.Bean.order.Receiving;
import com.jalretec.seller.Bean.order.ReceivingOneItem;
import com.jalretec.seller.CallBack.ErrorCallback;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.CallBack.PresenterControl;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.BottomJDDialog;
import com.jalretec.seller.Util.Util;

import java.util.HashMap;
import java.util.List;

public class newAddressAct extends BaseActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_person)
    AppCompatEditText editPerson;
    @BindView(R.id.edit_phone)
    AppCompatEditText editPhone;
    @BindView(R.id.rl_choose_city)
    RelativeLayout rlChooseCity;
    @BindView(R.id.edit_detail_address)
    AppCompatEditText editDetailAddress;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.txt_choose_sheng)
    TextView txtChooseSheng;
    /**
     * Created on the first region tap and reused after that; onDestroy dismisses it if it exists.
     */
    BottomJDDialog bottomSheetDialog;

    private int status;
    /**
     * Server id of the address being edited. It is -1 until getAddress loads one, and
     * onViewClicked uses a negative value to choose addAddress over editAddressInfo.
     */
    private int id = -1;
    /**
     * Region label built by joining the names picked in the selector.
     */
    private String info = "";
    /**
     * Area id sent as the district parameter. It comes from the loaded address or from the deepest
     * level picked in the selector, and stays null if neither has happened.
     */
    private String district;
    public static final String TAG = "newAddressAct";

    @Override
    protected int layoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        // Loads at once so an existing address can fill the form.
        getAddress();
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        // Refresh runs the same load again, so the form is refilled from the server.
        getAddress();
    }

    /**
     * Both save methods send the same body: the address is marked default and district_ids is sent
     * empty. onComplete dismisses the loading dialog.
     */
    private void addAddress() {
        showLoadingDialog(true);
        HashMap<String, Object> params = Util.getParams();
        params.put("district", district);
        params.put("district_ids", "");
        params.put("address", editDetailAddress.getText().toString());
        params.put("contacts", editPerson.getText().toString());
        params.put("mobile", editPhone.getText().toString());
        params.put("is_default", true);
        PresenterControl.addNewAddress(params, new ObjectCallBack() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(String msg) {
                Util.showToastLong("添加地址失败");
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object t) {
                Util.showToastLong("添加地址成功!");
                ReceivingOneItem oneItem = (ReceivingOneItem) t;
                id = oneItem.getData().getId();
                finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void editAddressInfo() {
        showLoadingDialog(true);
        HashMap<String, Object> params = Util.getParams();
        params.put("district", district);
        params.put("district_ids", "");
        params.put("address", editDetailAddress.getText().toString());
        params.put("contacts", editPerson.getText().toString());
        params.put("mobile", editPhone.getText().toString());
        params.put("is_default", true);
        // The id loaded by getAddress picks which address the server changes.
        PresenterControl.editAddress(id, params, new ObjectCallBack() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailure(String msg) {
                Util.showToastLong("修改地址失败");
            }

            @Override
            public void onSuccess(Object t) {
                Util.showToastLong("修改地址成功");
                finish();
            }
        });

    }

    private void getAddress() {
        showLoadingDialog(true);
        // Shows the content state before the request, so an error page left by an earlier failure
        // is replaced; onError and onFailure switch back to ErrorCallback.
        loadService.showSuccess();
        PresenterControl.getAddress(new ObjectCallBack() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError() {
                loadService.showCallback(ErrorCallback.class);

            }

            @Override
            public void onFailure(String msg) {
                loadService.showCallback(ErrorCallback.class);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object t) {
                List<Receiving.DataBean> list = (List<Receiving.DataBean>) t;
                // Only the first saved address is used. An empty list leaves the form and id
                // unchanged, which is -1 on the first load, so a save then creates a new address.
                if (list.size() > 0) {
                    district = list.get(0).getDistrict();
                    id = list.get(0).getId();
                    editPerson.setText(list.get(0).getContacts());
                    editPhone.setText(list.get(0).getMobile());

                    String address = list.get(0).getDistrict_detail().getWholeName();
                    // The first three characters of the whole name are dropped and commas removed,
                    // so "abc,Foo,Bar" becomes "FooBar". Names of three characters or fewer are
                    // shown unchanged.
                    if (address.length() > 3) {
                        address = address.substring(3);
                        address = address.replace(",", "");
                    }

                    txtChooseSheng.setText(Util.getString(address, 15));
                    editDetailAddress.setText(list.get(0).getAddress());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not leaked.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        txtTitle.setText("退货地址");
        btnAccept.setText("保存");

    }

    private void showSelector() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomJDDialog(this);
        }

        // The listener appends names and overwrites district level by level, so district ends as
        // the area id of the deepest non-null level. The dialog hides when a county is picked or
        // when province or city is null. For example, with province and city set and county null,
        // the label is the province name plus the city name, district is the city's id, and the
        // dialog stays open.
        bottomSheetDialog.setOnAddressSelectedListener((province, city, county, street) -> {
            info = "";
            if (province != null) {
                info += province.name;
                district = ((Province) province).areaId;
            } else
                bottomSheetDialog.hide();

            if (city != null) {
                info += city.name;
                district = ((City) city).areaId;
            } else
                bottomSheetDialog.hide();

            if (county != null) {
                info += county.name;
                district = ((County) county).areaId;
                bottomSheetDialog.hide();
            }
            txtChooseSheng.setText(Util.getString(info, 15));
        });
        bottomSheetDialog.show();

    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // Creates a fresh binding and unbinds it at once, which nulls this activity's bound fields
        // and click listeners.
        ButterKnife.bind(this).unbind();
    }

    @OnClick({R.id.txt_back, R.id.rl_choose_city, R.id.btn_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.rl_choose_city:
                showSelector();
                break;
            case R.id.btn_accept:
                // Each field goes through Util.checkLoginInputText with its own numeric argument.
                // All three must return true before the region label is checked.
                if (Util.checkLoginInputText(editPerson.getText().toString(), 5)
                        && Util.checkLoginInputText(editPhone.getText().toString(), 4)
                        && Util.checkLoginInputText(editDetailAddress.getText().toString(), 6)) {
                    // An empty label, or one still showing the placeholder prompt, means no region
                    // was chosen, so nothing is sent.
                    if (txtChooseSheng.getText().toString().length() == 0 || txtChooseSheng.getText().toString().contains("请选择")) {
                        Util.showToastLong("请选择地区");
                        return;
                    }
                    if (id < 0)
                        addAddress();
                    else
                        editAddressInfo();
                }
                break;
        }
    }
}
