/*
 * Hosts the trade order screen: a scrollable TabLayout over a ViewPager with one
 * TradeOrderListFragment per order status. Status numbers 0 to 5 line up by index with the six tab
 * titles. onCreate binds views, runs initTab and hooks the back image. initTab builds the pages
 * and custom tab views, selects the tab for the "order_status" extra, and asks OrderModel once per
 * tab whether that status has new orders, showing or hiding the tab's red dot from the answer.
 * Selecting a tab hides its dot and recolors its title.
 */
package com.jalretec.seller.Module.Order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalretec.seller.Adapter.BasePageAdapter;
import com.jalretec.seller.Bean.order.CheckNewsOrderBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.Order.models.OrderModel;
import com.jalretec.seller.Module.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout m_tablayout;
    @BindView(R.id.header_layout)
    LinearLayout m_ll_header;
    @BindView(R.id.page_view)
    ViewPager pageView;
    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.ll_root)
    LinearLayout m_ll_root;
    Unbinder unbinder;
    private String TAG = "TradeOrderActivity";
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Parallel to mTitleList: the status at index i is what tab i's fragment and red-dot query
     * use.
     */
    private List<Integer> mStatusList = new ArrayList<>();
    private BasePageAdapter mBasePageAdapter;
    Gson gson = new GsonBuilder().serializeNulls().create();
    private int order_status = 0;
    private OrderModel orderModel = new OrderModel();
    /**
     * Formats the current time for the last_time parameter of each new-order check.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private void doLoadDataError() {

    }


    private void initTab() {
        order_status = getIntent().getIntExtra("order_status", 0);
        m_tv_title.setText("交易");

        m_tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTitleList.clear();
        mStatusList.clear();
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("待收货");
        mTitleList.add("待提货");
        mTitleList.add("已完成");
        mTitleList.add("已取消");

        mStatusList.add(0);
        mStatusList.add(1);
        mStatusList.add(2);
        mStatusList.add(3);
        mStatusList.add(4);
        mStatusList.add(5);


        // One fragment per title, each created with the status at the same index.
        for (int i = 0; i < mTitleList.size(); i++) {
            mFragmentList.add(TradeOrderListFragment.newInstance(mStatusList.get(i)));
        }

        mBasePageAdapter = new BasePageAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        pageView.setAdapter(mBasePageAdapter);

        // The offscreen limit equals the page count, six, so every fragment stays alive and
        // switching tabs does not recreate its list.
        pageView.setOffscreenPageLimit(mFragmentList.size());
        m_tablayout.setupWithViewPager(pageView);

        // Custom views are set after setupWithViewPager because that call creates the tabs from
        // the adapter's titles. The red-dot and title views looked up later live inside these
        // custom views.
        for (int i = 0; i < m_tablayout.getTabCount(); i++) {
            View tab = mBasePageAdapter.getTabView(this, i);
            m_tablayout.getTabAt(i).setCustomView(tab);
        }
        // The first tab's dot starts hidden; the status check below may still make it visible.
        m_tablayout.getTabAt(0).getCustomView().findViewById(R.id.iv_red_point).setVisibility(View.INVISIBLE);
        // The listener is attached before the programmatic select below, so selecting the tab for
        // order_status hides that tab's dot and colors its title.
        m_tablayout.addOnTabSelectedListener(new MyTabSelectedListener());


        // Maps the requested status to its tab. For example, order_status 3 matches index 3, the
        // fourth tab. A status outside 0 to 5 leaves index at -1, and the tab already selected by
        // setupWithViewPager stays.
        int index = -1;
        for (int i = 0; i < mStatusList.size(); i++) {
            if (mStatusList.get(i) == order_status) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            m_tablayout.getTabAt(index).select();
        }

        // Sends one request per tab, each given that tab's dot image and status.
        for (int i = 0; i < mStatusList.size(); i++) {
            checkOrderStatus(m_tablayout.getTabAt(i).getCustomView().findViewById(R.id.iv_red_point), mStatusList.get(i));
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTab();
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * The dot is set GONE on select and is not restored on unselect, so once a tab has been
     * selected its dot stays hidden. Only the title color toggles between colorPrimary and
     * text_main_color.
     */
    class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View v = tab.getCustomView();
            v.findViewById(R.id.iv_red_point).setVisibility(View.GONE);
            TextView tv = v.findViewById(R.id.tv_tab_title);
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View v = tab.getCustomView();
            TextView tv = v.findViewById(R.id.tv_tab_title);
            tv.setTextColor(getResources().getColor(R.color.text_main_color));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }


    /***
     * @desc 刷新状态   有无新订单
     */
    private void checkOrderStatus(ImageView v, int status) {
        // The status is stored as the view's tag and compared again in the callback. A response
        // changes the dot only if the view still carries the status it was queried for.
        v.setTag(status);
        Map<String, String> params = new HashMap<>();
        params.put("status", status + "");
        // last_time is the current time in the yyyy-MM-dd HH:mm:ss pattern, taken when the request
        // is built.
        params.put("last_time", sdf.format(new Date()));
        orderModel.getCheckNewOrder(params, new ObjectCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Null data leaves the dot as it is. A 200 response whose first data entry has
                // has_new true shows the dot. A non-200 status, or any exception while reading the
                // data (such as an empty list), hides it.
                if (data == null) return;
                CheckNewsOrderBean bean = (CheckNewsOrderBean) data;
                if (bean.getStatus() == 200) {
                    try {
                        if (status == (int) v.getTag()) {
                            if (bean.getData().get(0).isHas_new()) {
                                v.setVisibility(View.VISIBLE);
                            } else {
                                v.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        if (status == (int) v.getTag()) {
                            v.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    if (status == (int) v.getTag()) {
                        v.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Failure, error and completion callbacks leave the dot unchanged.
            @Override
            public void onFailure(String err) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
