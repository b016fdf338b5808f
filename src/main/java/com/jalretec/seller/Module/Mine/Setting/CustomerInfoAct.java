/*
 * Shows a farmer's profile from data the starting intent carries and lets the user replace the
 * avatar. initView fills the screen from up to three parcelable extras: personal detail,
 * association and company detail. Tapping the avatar opens a bottom sheet, and either a camera
 * shot (handled in onActivityResult) or an album pick is re-saved to the upload path. upLoadImg
 * then sends that file, and upLoadImageId stores the returned image id on the account. The
 * identity card, company certificate and association rows open further screens with data from
 * those beans.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.UserInfo.UserDetailBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.BitmapUtils;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.FileUtil;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.PermissionUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.business.uinfo.UserInfoHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerInfoAct extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CustomerInfoAct";
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_card_id)
    TextView txtCardId;
    @BindView(R.id.txt_live_city)
    TextView txtLiveCity;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_renzheng)
    TextView txtRenzheng;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.txt_xiehui)
    TextView txtXiehui;
    @BindView(R.id.txt_gongsi_name)
    TextView txtGongsiName;
    @BindView(R.id.txt_faren)
    TextView txtFaren;
    @BindView(R.id.txt_faren_mobile)
    TextView txtFarenMobile;
    @BindView(R.id.txt_gongsi_place)
    TextView txtGongsiPlace;
    @BindView(R.id.txt_gongsi_mobile)
    TextView txtGongsiMobile;
    @BindView(R.id.txt_lianxiren)
    TextView txtLianxiren;
    @BindView(R.id.txt_lianxiren_mobile)
    TextView txtLianxirenMobile;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.rl_pd)
    RelativeLayout rlPd;
    @BindView(R.id.rl_xiehui)
    RelativeLayout rlXiehui;
    @BindView(R.id.rl_gongsi_card_id)
    RelativeLayout rlGongsiCardId;

    /**
     * Set by initDetailInfo from the intent and read later by onViewClicked; each stays null when
     * its extra is missing.
     */
    private UserDetailBean.DataBean.FarmerDetailBean farmerDetailBean;
    private UserDetailBean.DataBean.FarmerAssociationBean farmerAssociationBean;
    private UserDetailBean.DataBean.FarmerCompanyDetailBean farmerCompanyDetailBean;

    private ArrayList<AlbumFile> mAlbumFiles;
    private Bitmap bitmap;

    /**
     * Id the upload call returned for the last image; upLoadImageId reads it from here rather than
     * taking an argument.
     */
    private String imgId;
    /**
     * File the camera writes its photo to; onActivityResult reads it back from the same path.
     */
    private String userPicUrl = FileUtil.getUserImgUrl();

    android.support.design.widget.BottomSheetDialog dialog;
    private Button btnPic;
    private Button btnChoose;
    private Button btnCancel;

    /**
     * Single choice with the in-album camera off, so photos are taken only through onClick and
     * request code 99.
     */
    private void chooseImg() {
        Album.image(this)
                .singleChoice()
                .camera(false)
                .columnCount(2)
                .widget(Widget.newDarkBuilder(this)
                        .title("选择照片")   // Title.
                        .build())
                .onResult(albumFiles -> {
                    // singleChoice yields one file, taken at index 0; it is decoded and written to
                    // the upload path, and that copy, not the picked file, is uploaded.
                    FileUtil.saveBitmap(BitmapUtils.getBitmapFromMedia(this, new File(albumFiles.get(0).getPath())), new File(FileUtil.getUploadUserImgUrl()));
                    upLoadImg(FileUtil.getUploadUserImgUrl());
                })
                .onCancel(s -> Util.showToastLong("已取消"))
                .start();
    }

    @Override
    protected void initView() {
        // With no stored avatar URL the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(SettingUtil.getInstance().getImgUser()))
            ImageLoader.loadCenterCrop(BaseApplication.AppContext, SettingUtil.getInstance().getImgUser(),
                    imgUser, R.mipmap.user_img);
        initDetailInfo();
    }

    private void initDetailInfo() {

        if (getIntent().hasExtra("user_detail")) {
            if (getIntent().getParcelableExtra("user_detail") != null) {
                farmerDetailBean = getIntent().getParcelableExtra("user_detail");
                txtName.setText(farmerDetailBean.getRealName());
                txtMobile.setText(farmerDetailBean.getMobile());
                txtCardId.setText(farmerDetailBean.getIdentityCard());
                txtLiveCity.setText(farmerDetailBean.getAddress());
                txtAddress.setText(farmerDetailBean.getAddressDetail());
                Log.e(TAG,farmerDetailBean.getAuth_status()+"");
                // Status 0 and 1 both hide the enterprise block; any other status leaves the label
                // and block as the layout sets them unless a company extra follows.
                if (farmerDetailBean.getAuth_status() == 0){
                    txtRenzheng.setText("未认证");
                    llEnterprise.setVisibility(View.GONE);
                }
                if (farmerDetailBean.getAuth_status() == 1){
                    txtRenzheng.setText("个人认证");
                    llEnterprise.setVisibility(View.GONE);
                }
            }
        }
        // Without an association extra the row is disabled, so it takes no taps.
        if (getIntent().hasExtra("user_association") && getIntent().getParcelableExtra("user_association") != null) {
            farmerAssociationBean = getIntent().getParcelableExtra("user_association");
            txtXiehui.setText(farmerAssociationBean.getAssociationName());
            rlXiehui.setEnabled(true);
        }else {
            rlXiehui.setEnabled(false);
        }
        // This runs last, so a company extra overrides the label set from auth_status: a farmer
        // with status 1 and company data is shown as enterprise-certified with the block visible.
        if (getIntent().hasExtra("user_companyDetail")) {
            if (getIntent().getParcelableExtra("user_companyDetail") != null) {
                farmerCompanyDetailBean = getIntent().getParcelableExtra("user_companyDetail");
                txtGongsiName.setText(farmerCompanyDetailBean.getCompanyName());
                txtFaren.setText(farmerCompanyDetailBean.getLegalPersonName());
                txtFarenMobile.setText(farmerCompanyDetailBean.getLegalPersonMobile());
                txtGongsiPlace.setText(farmerCompanyDetailBean.getCompanyAddress());
                txtGongsiMobile.setText(farmerCompanyDetailBean.getCompanyTelephone());
                txtLianxiren.setText(farmerCompanyDetailBean.getCompanyContact());
                txtLianxirenMobile.setText(farmerCompanyDetailBean.getContactMobile());
                llEnterprise.setVisibility(View.VISIBLE);
                txtRenzheng.setText("企业认证");
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, a cancelled camera included, shows the failed-photo
        // toast and stops, whatever the request code.
        if (resultCode != RESULT_OK) {
            Util.showToastLong("未能成功拍照");
            return;
        }
        switch (requestCode) {
            // 99 is the request code onClick gives the camera capture; the photo at userPicUrl is
            // re-saved to the upload path and uploaded.
            case 99:
                FileUtil.saveBitmap(BitmapUtils.getBitmapFromMedia(this, new File(userPicUrl)), new File(FileUtil.getUploadUserImgUrl()));
                upLoadImg(FileUtil.getUploadUserImgUrl());
                break;
        }
    }

    private void showDialog() {
        // An open sheet is dismissed first so repeated avatar taps don't stack sheets; a fresh one
        // is built each time.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new android.support.design.widget.BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_choose_pic, null);
        dialog.setContentView(view);
        btnPic = view.findViewById(R.id.btn_take_pic);
        btnChoose = view.findViewById(R.id.btn_choose_pic);
        btnCancel = view.findViewById(R.id.btn_cancel);
        // All three buttons go to onClick, which dismisses the sheet after any of them; cancel
        // does nothing else.
        btnPic.setOnClickListener(this);
        btnChoose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void upLoadImageId() {
        HashMap<String, Object> hashMap = Util.getParams();
        hashMap.put("avatar", imgId);
        RetrofitFactory.getRetrofit().create(NormalApi.class).usersPath(JsonUtil.getBody(hashMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The loading indicator is hidden on any answer, a server error included.
                    aviLoading.hide();
                    if (JsonUtil.errorString(response).length() > 0)
                        return;
                    Util.showToastLong("修改头像成功!");
                    // The URL from this answer is stored first, and the image view then reloads
                    // from the stored value.
                    String imgUrl = JsonUtil.getJsonImgUrl(response);
                    SettingUtil.getInstance().setImgUser(imgUrl);
                    ImageLoader.loadCenterCrop(BaseApplication.AppContext, SettingUtil.getInstance().getImgUser(),
                            imgUser, R.mipmap.user_img);
                    // Any exception from the NIM profile update is swallowed, so the event below
                    // is still posted.
                    try {
                        UserInfoHelper.updateUserInfo(SettingUtil.getInstance().getImgUser());
                    } catch (Exception e) {
                    }
                    // Posted under "RX_BUS_USER_STATUS" with 15, so subscribers to that tag hear
                    // of each successful avatar change.
                    RxBus.getInstance().post("RX_BUS_USER_STATUS", 15);

                }, throwable -> {
                    aviLoading.hide();
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }


    /**
     * First step: the loading indicator shown here stays until a callback below or in
     * upLoadImageId hides it.
     */
    private void upLoadImg(String path) {
        aviLoading.show();
        File file = new File(path);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // One form part named "image" with file name avatar.jpg carries the file; only the built
        // parts list is passed to uploadUserImg.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "avatar.jpg", imgBody);

        List<MultipartBody.Part> list = requestBody
                .build()
                .parts();

        // Unlike the Rx calls, this uses a Retrofit Call with a callback, which Retrofit delivers
        // on the Android main thread, so the views are touched directly.
        RetrofitFactory.getRetrofit().create(NormalApi.class).uploadUserImg(list)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        aviLoading.hide();
                        Util.showToastLong(t.getLocalizedMessage());
                        ExceptionUtil.getExceptionInfo(t);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        imgId = JsonUtil.getJsonImgId(response.body());
                        // If the id is "fail" the upload failed and the loading indicator is hidden.
                        if (!imgId.equals("fail"))
                            upLoadImageId();
                        else
                            aviLoading.hide();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_pic:
                // The camera writes to userPicUrl and reports back to onActivityResult with
                // request code 99.
                PermissionUtil.requestCameraCapture(this, new File(userPicUrl), 99);
                break;
            case R.id.btn_choose_pic:
                chooseImg();
                break;
            default:
                break;
        }
        // Runs for every button, so the sheet closes after take, choose or cancel.
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is used right after super.onCreate with no bind call here, so the views must
        // already be bound by that point.
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("农户信息");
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
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.img_user, R.id.txt_back, R.id.rl_pd, R.id.rl_xiehui,R.id.rl_gongsi_card_id})
    public void onViewClicked(View view) {
        // Stays null for the avatar and back cases, so only the three row taps start an activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_user:
                showDialog();
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.rl_pd:
                // Type 1 with the identity card images; farmerDetailBean is set only when the
                // user_detail extra was present.
                intent = new Intent(this, CertificatesAct.class);
                intent.putExtra("type",1);
                intent.putExtra("img_front",farmerDetailBean.getIdentityCardFront());
                intent.putExtra("img_reverse",farmerDetailBean.getIdentityCardReverse());
                break;
            case R.id.rl_gongsi_card_id:
                // Type 2 with the company images; farmerCompanyDetailBean is set only when the
                // user_companyDetail extra was present.
                intent = new Intent(this, CertificatesAct.class);
                intent.putExtra("type",2);
                intent.putExtra("img_front",farmerCompanyDetailBean.getCompanyFront());
                intent.putExtra("img_reverse",farmerCompanyDetailBean.getCompanyReverse());
                break;
            case R.id.rl_xiehui:
                intent = new Intent(this, AssociationAct.class);
                // The association bean is attached only when present; otherwise AssociationAct
                // starts without that extra.
                if (farmerAssociationBean!=null)
                intent.putExtra("user_association", farmerAssociationBean);
                break;
        }
        if (intent != null)
            ActivityUtils.startActivity(intent);
    }
}
