/*
 * Hosts a FarmListGoodsFragment for the farm id passed in the intent and keeps the goods chosen
 * earlier in mSelectList, which the fragment reads to pre-mark rows. Tapping the right-hand title
 * text makes the fragment post the selected goods on the RxBus before the activity closes; the
 * back icon only closes it.
 */
package com.jalretec.seller.Module.Album;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;

import java.util.List;

public class FarmListGoodActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public so the fragment can read it; null when the intent carries no "goodselectlist" extra.
     */
    public List<FarmListGoodsBean> mSelectList;
    private static final String TAG = "FarmListGoodActivity";
    FarmListGoodsFragment farmDynamicGoodListFragment;
    @BindView(R.id.iv_back)
    ImageView m_iv_back;
    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.tv_right)
    TextView m_tv_right;
    private Handler mHandler = new Handler();
    private int farmId = 0;

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // -1 when the extra is missing, and the fragment then queries with that id.
        farmId = getIntent().getIntExtra("farmId", -1);
        mSelectList = (List<FarmListGoodsBean>) getIntent().getSerializableExtra("goodselectlist");
        farmDynamicGoodListFragment = FarmListGoodsFragment.newInstance(farmId);
        // The first load is posted 200 ms later, so it runs after initView returns and after the
        // fragment has been handed to the fragment manager below.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                farmDynamicGoodListFragment.onLoadData();
            }
        }, 200);

        FragmentUtils.add(getSupportFragmentManager(), farmDynamicGoodListFragment, R.id.fl_container);
        m_tv_right.setOnClickListener(this);
        m_iv_back.setOnClickListener(this);
        m_tv_title.setText("农产品列表");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_farmdynamic_goodlist;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (farmDynamicGoodListFragment != null) {
                    // With no break, control falls through to finish() after the selection is
                    // posted, as for the back icon.
                    farmDynamicGoodListFragment.finish();
                }
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (farmDynamicGoodListFragment != null) {
            FragmentUtils.remove(farmDynamicGoodListFragment);
        }
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
