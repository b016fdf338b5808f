/*
 * Lists the user's farms as tappable rows and returns the chosen one. onCreate binds views, wires
 * the back icon and calls init, which asks FarmListFarmsModel for the farms, parses the JSON
 * string into UserFarmBean and inflates one row per farm into m_ll_farms. Tapping a row posts that
 * farm's bean under the RxBus key the goods list also uses, then closes the screen.
 */
package com.jalretec.seller.Module.Album;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalretec.seller.Bean.farms.UserFarmBean;
import com.jalretec.seller.Module.Album.models.FarmListFarmsModel;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.Util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FarmSelectActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "FarmSelectActivity";
    @BindView(R.id.ll_farms)
    LinearLayout m_ll_farms;
    @BindView(R.id.iv_back)
    ImageView m_iv_back;
    @BindView(R.id.tv_title)
    TextView m_tv_title;
    private FarmListFarmsModel farmListFarmsModel = new FarmListFarmsModel();
    private List<UserFarmBean.DataBean> mFarmList = new ArrayList<>();
    private Gson gson = new GsonBuilder().serializeNulls().create();

    private void init() {
        // Clearing first keeps repeated init calls from duplicating rows.
        m_ll_farms.removeAllViews();
        m_tv_title.setText("农场选择");
        farmListFarmsModel.getUserFarms(new HashMap<>(),
                result -> {
                    LogUtil.logi(TAG, "getUserFarms" + result);
                    // A blank result leaves the list empty and shows no rows.
                    if (Util.isEmptyStr(result)) return;
                    mFarmList = ((UserFarmBean) gson.fromJson(result, new TypeToken<UserFarmBean>() {
                    }.getType())).getData();
                    for (int x = 0; x < mFarmList.size(); x++) {
                        initFarmView(mFarmList.get(x));
                    }
                });
    }

    private void initFarmView(final UserFarmBean.DataBean bean) {
        // Inflating with a null parent drops the row root's layout params, so addView gives the
        // row the LinearLayout's defaults.
        View itemView = getLayoutInflater().inflate(R.layout.item_farm_select, null);
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        // The farm id rides on the name view's tag.
        tv_name.setTag(bean.getId());
        tv_name.setText(bean.getName());
        itemView.setOnClickListener(this);
        m_ll_farms.addView(itemView);
        // This listener replaces the one set above, since a view keeps only one click listener, so
        // row taps never reach onClick.
        itemView.setOnClickListener(v->{
            RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", bean);
            finish();
        });
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_farm_select;
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is routed here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        m_iv_back.setOnClickListener(this);
        init();

    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
