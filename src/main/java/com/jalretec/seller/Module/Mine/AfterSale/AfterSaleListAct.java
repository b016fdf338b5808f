/*
 * Hosts five AfterSaleListFt pages in a ViewPager under a sliding tab strip, and lets the user
 * filter the current page by farm. onCreate requests the farm list once. On a non-empty reply it
 * puts an entry with id -1 first, then the fetched farms, and builds a popup of tags from that
 * list, which the toolbar's menu text opens. Picking a tag sets that farm id on the fragment of
 * the current tab and reloads it. An RxBus integer channel switches tabs and refreshes a page when
 * a value arrives.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalretec.seller.Adapter.BasePageAdapter;
import com.jalretec.seller.Bean.farms.UserFarmBean;
import com.jalretec.seller.Module.Album.models.FarmListFarmsModel;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AfterSaleListAct extends BaseActivity {
    /**
     * Tab labels in tab order; BasePageAdapter receives them together with fragmentList, so label
     * i must describe fragmentList entry i.
     */
    private static final String[] titles = {"待处理", "已处理", "待收货", "已完成", "已取消"};

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_sale_after_tab)
    SlidingTabLayout tlSaleAfterTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * One fragment per tab, kept in fields so the filter and bus handlers can reach a page without
     * going through the adapter.
     */
    AfterSaleListFt listDaiShouhuo;
    AfterSaleListFt listYiwancheng;
    AfterSaleListFt listDaichuli;
    AfterSaleListFt listYichili;
    AfterSaleListFt listYiquxiao;


    List<Fragment> fragmentList = new ArrayList<>();

    private FarmListFarmsModel farmListFarmsModel = new FarmListFarmsModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Backs the tag adapter. Index 0 is the synthetic entry and the fetched farms follow, so a tag
     * position is also an index into this list.
     */
    private List<UserFarmBean.DataBean> mFarmList = new ArrayList<>();

    /**
     * Until the farm reply has built dialog, clicks on the menu text do nothing because of the
     * null check.
     */
    private void initFarmList() {
        txtMenu.setVisibility(View.VISIBLE);
        txtMenu.setText("筛选");
        // A view holds one click listener, so this lambda replaces any listener txtMenu already
        // had, including one attached during binding if that ran first.
        txtMenu.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.showAsDropDown(tlSaleAfterTab);
            }
        });
    }

    private void initFarmListData() {
        farmListFarmsModel.getUserFarms(new HashMap<>(), s -> {
            // Returning here leaves mFarmList empty and dialog null, so the filter stays
            // unavailable for the life of the activity.
            if (Util.isEmptyStr(s)) {
                return;
            }
            UserFarmBean userFarmBean = gson.fromJson(s, new TypeToken<UserFarmBean>() {
            }.getType());
            /*初始化一个全农场*/
            UserFarmBean.DataBean dataBean = new UserFarmBean.DataBean();
            // Id -1 is the farm id every fragment is created with in initView, so choosing this
            // tag restores a page's starting farm id.
            dataBean.setId(-1);
            dataBean.setName("全部农场");
            mFarmList.add(dataBean);
            mFarmList.addAll(userFarmBean.getData());
            // The popup is built only after mFarmList is filled, since the tag adapter is created
            // with this list.
            initPopMenu();
        });
    }

    PopupWindow dialog;
    View contentView;
    TagFlowLayout layout;
    TagAdapter<UserFarmBean.DataBean> tagAdapter;

    /**
     * The dialog == null guard makes the popup and its adapter get built at most once; repeat
     * calls are no-ops.
     */
    private void initPopMenu() {
        if (dialog == null) {
            contentView = View.inflate(this, R.layout.dialog_shaixuan, null);
            dialog = DialogUtil.showPopWindow(contentView);
            layout = contentView.findViewById(R.id.id_flowlayout);
            tagAdapter = new TagAdapter<UserFarmBean.DataBean>(mFarmList) {
                @Override
                public View getView(FlowLayout parent, int position, UserFarmBean.DataBean buyBean) {
                    final TextView tv = (TextView) LayoutInflater.from(AfterSaleListAct.this).inflate(R.layout.item_shaixuan,
                            layout, false);
                    tv.setText(buyBean.getName());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tv = (TextView) view;
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.btn_fill_green_rectangle_bg);
                    dialog.dismiss();
                    // position indexes mFarmList: position 0 applies id -1, and position 1 applies
                    // the first fetched farm. The popup is dismissed before the reload starts.
                    loadShaixuanData(position);
                }

                @Override
                public void unSelected(int position, View view) {
                    // Restores the default colors of a tag that loses selection.
                    super.unSelected(position, view);
                    TextView tv = (TextView) view;
                    tv.setBackgroundColor(Color.WHITE);
                    tv.setTextColor(Color.parseColor("#3A3A3A"));
                }
            };

            layout.setAdapter(tagAdapter);
        }

    }

    /**
     * Only the fragment of the currently shown tab is changed; the other pages keep their previous
     * farm id. Tab 2, for example, maps to listDaiShouhuo. Tab indexes outside 0–4 fall to default
     * and do nothing.
     */
    private void loadShaixuanData(int position) {

        switch (tlSaleAfterTab.getCurrentTab()) {
            case 0:
                listDaichuli.setFarm_id(mFarmList.get(position).getId());
                listDaichuli.loadShaixuanData();
                break;
            case 1:
                listYichili.setFarm_id(mFarmList.get(position).getId());
                listYichili.loadShaixuanData();
                break;
            case 2:
                listDaiShouhuo.setFarm_id(mFarmList.get(position).getId());
                listDaiShouhuo.loadShaixuanData();
                break;
            case 3:
                listYiwancheng.setFarm_id(mFarmList.get(position).getId());
                listYiwancheng.loadShaixuanData();
                break;
            case 4:
                listYiquxiao.setFarm_id(mFarmList.get(position).getId());
                listYiquxiao.loadShaixuanData();
                break;
            default:

                break;
        }


    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // The first argument to newInstance equals the tab position only for the first two tabs:
        // tab 2 gets 4, tab 3 gets 2 and tab 4 gets 3. Keep this mapping when reordering tabs.
        listDaichuli = AfterSaleListFt.newInstance(0, -1);
        listYichili = AfterSaleListFt.newInstance(1, -1);
        // 待收货
        listDaiShouhuo = AfterSaleListFt.newInstance(4, -1);
        listYiwancheng = AfterSaleListFt.newInstance(2, -1);
        listYiquxiao = AfterSaleListFt.newInstance(3, -1);

        // Insertion order defines tab order and must match both titles and the case numbers in
        // loadShaixuanData.
        fragmentList.add(listDaichuli);
        fragmentList.add(listYichili);
        fragmentList.add(listDaiShouhuo);
        fragmentList.add(listYiwancheng);
        fragmentList.add(listYiquxiao);
        viewPager.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragmentList, titles));
        // A limit equal to the page count keeps every fragment alive, so setFarm_id and onRefresh
        // can be called on any page, not only on neighbours of the current one.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tlSaleAfterTab.setViewPager(viewPager);
        initFarmList();


        // The subscription below uses observable right after this key is registered; onDestroy
        // unregisters the same key.
        registerRxBusInt("RX_BUS_AFTER_SALE_STATUS");
        // Value 1 selects tab 0 and refreshes listDaichuli, value 2 selects tab 3 and refreshes
        // listYiwancheng, and any other value is ignored.
        observable.subscribe(integer -> {
            switch (integer) {
                case 1:
                    //跳转到待处理 刷新数据
                    tlSaleAfterTab.setCurrentTab(0, true);
                    listDaichuli.onRefresh();
                    break;
                case 2:
                    //跳转到已完成 刷新数据
                    tlSaleAfterTab.setCurrentTab(3, true);
                    listYiwancheng.onRefresh();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_sale_after;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolbar and txtTitle are used directly after super.onCreate, so the layout and binding
        // must be set up by then. The farm request starts once per activity creation.
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("售后管理");
        initFarmListData();
    }

    @Override
    protected void onDestroy() {
        unRegisterRxBusInt("RX_BUS_AFTER_SALE_STATUS");

        super.onDestroy();
    }

    /**
     * Only txt_back is acted on, and it finishes the activity; a txt_menu click that reaches here
     * falls to default and does nothing.
     */
    @OnClick({R.id.txt_back, R.id.txt_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
