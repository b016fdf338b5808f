/*
 * Displays the front and reverse images of an identity document. The image URLs come from the
 * launching intent's "img_front" and "img_reverse" extras. The "type" extra picks the title: 1, or
 * no extra at all, gives the personal title, and any other value gives the company title.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;

public class CertificatesAct extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_id_type)
    TextView txtIdType;
    @BindView(R.id.img_id_1)
    ImageView imgId1;
    @BindView(R.id.img_id_2)
    ImageView imgId2;

    /**
     * Falls back to 1 when the intent has no "type" extra, so a missing extra shows the personal
     * title.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_certificates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
    }

    @Override
    protected void initView() {
        int type = getType();
        // Any type other than 1, such as 2, selects the company title.
        txtTitle.setText(type == 1 ? "个人证件" : "公司证件");
        String frontImgUrl = getIntent().getStringExtra("img_front");
        String reverseImgUrl = getIntent().getStringExtra("img_reverse");
        // Both images go through the same ImageLoader call, one per view.
        ImageLoader.loadCenterCropWithSizeByRatioMatchParent(this, frontImgUrl, imgId1);
        ImageLoader.loadCenterCropWithSizeByRatioMatchParent(this, reverseImgUrl, imgId2);
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }


    @OnClick({R.id.txt_back, R.id.img_id_1, R.id.img_id_2})
    public void onViewClicked(View view) {
        // Only the back label has an effect; a tap on either image leaves the switch without any
        // action.
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.img_id_1:

                break;
        }
    }


}
