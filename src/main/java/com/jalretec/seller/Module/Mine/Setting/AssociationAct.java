/*
 * Shows the details of the association the user belongs to, read from a FarmerAssociationBean
 * passed in the launching Intent under "user_association". onCreate styles the toolbar and sets
 * the title. initView copies the logo and each text field from the bean, and the back label
 * finishes the activity. The view fields are filled by ButterKnife and stay null until butterKnife
 * has run.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.jalretec.seller.Bean.UserInfo.UserDetailBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;

/**
 * 所属协会
 */
public class AssociationAct extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_xiehui_name)
    TextView txtXiehuiName;
    @BindView(R.id.txt_xiehui_jiancheng)
    TextView txtXiehuiJiancheng;
    @BindView(R.id.txt_xiehui_place)
    TextView txtXiehuiPlace;
    @BindView(R.id.txt_xiehui_address)
    TextView txtXiehuiAddress;
    @BindView(R.id.txt_xiehui_create)
    TextView txtXiehuiCreate;
    @BindView(R.id.txt_xiehui_range)
    ExpandableTextView txtXiehuiRange;
    @BindView(R.id.txt_xiehui_detail)
    ExpandableTextView txtXiehuiDetail;
    @BindView(R.id.txt_huizhang_name)
    TextView txtHuizhangName;
    @BindView(R.id.txt_huizhang_caller)
    TextView txtHuizhangCaller;
    @BindView(R.id.txt_huizhang_gongsi)
    TextView txtHuizhangGongsi;
    @BindView(R.id.txt_lianxi_caller)
    TextView txtLianxiCaller;
    @BindView(R.id.txt_lianxi_mobile)
    TextView txtLianxiMobile;
    @BindView(R.id.txt_lianxi_telephone)
    TextView txtLianxiTelephone;
    @BindView(R.id.txt_lianxi_mail)
    TextView txtLianxiMail;

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_association;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the toolbar right after super.onCreate, so the views must already be bound by then,
        // or this line throws a NullPointerException.
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("所属协会");
    }

    @Override
    protected void initView() {
        // All field filling is kept in initDetailInfo, so initView does no more than that call.
        initDetailInfo();
    }


    private void initDetailInfo() {
        // Both checks must pass. A missing extra or a null value leaves every field with its
        // layout text and the logo unset.
        if (getIntent().hasExtra("user_association") && getIntent().getParcelableExtra("user_association") != null) {
            UserDetailBean.DataBean.FarmerAssociationBean bean = getIntent().getParcelableExtra("user_association");
            // Loads the logo URL into imgLogo, with icon_xiehui_logo passed in both trailing image
            // arguments.
            ImageLoader.loadCenterCrop(this, bean.getAssociationLogo(), imgLogo, R.mipmap.icon_xiehui_logo, R.mipmap.icon_xiehui_logo);
            txtXiehuiName.setText(bean.getAssociationName());
            txtXiehuiJiancheng.setText(bean.getAssociationBriefName());
            txtXiehuiPlace.setText(bean.getAssociationDistrict());
            txtXiehuiAddress.setText(bean.getAssociationAddress());
            txtXiehuiCreate.setText(bean.getAssociationCreateDate());
            // The two expandable fields receive the business-scope and description texts; the rest
            // go into plain TextViews.
            txtXiehuiRange.setText(bean.getAssociationBusiness());
            txtXiehuiDetail.setText(bean.getAssociationDesc());
            // The next three fields describe the association's president, and the four after them
            // are the contact details.
            txtHuizhangName.setText(bean.getAssociationPresidentName());
            txtHuizhangCaller.setText(bean.getAssociationPresidentPhone());
            txtHuizhangGongsi.setText(bean.getAssociationPresidentUnit());
            txtLianxiCaller.setText(bean.getAssociationContacts());
            txtLianxiMobile.setText(bean.getAssociationMobile());
            txtLianxiTelephone.setText(bean.getAssociationTelephone());
            txtLianxiMail.setText(bean.getAssociationEmail());
        }
    }

    @OnClick(R.id.txt_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void unRegisterButterKnife() {
        // Binds again only to unbind. That nulls the bound fields and removes the back label's
        // click listener.
        ButterKnife.bind(this).unbind();
    }
}
