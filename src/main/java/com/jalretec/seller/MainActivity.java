/*
 * Hosts the seller app's four-tab main screen: a non-swipeable pager of order, commodity, album
 * and mine fragments, driven by a bottom tab bar. onCreate builds the tabs first, then registers
 * an incoming-message observer that refreshes the mine tab's badge and posts RxBus refresh events.
 * It then fetches the init config that decides whether the floating debug menu appears, and checks
 * the unread count. The debug menu's buttons repoint the two Retrofit domain keys at another
 * server pair. initView routes a launching intent to a chat, order or after-sale screen, and
 * onDestroy undoes the RxBus and message registrations.
 */
package com.jalretec.seller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.Adapter.BasePageAdapter;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Album.FarmListDynamicFragment;
import com.jalretec.seller.Module.Base.BaseVersionUpdateActivity;
import com.jalretec.seller.Module.Commodity.CommodityFt;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.Module.Mine.MineFt;
import com.jalretec.seller.Module.Mine.Notice.NoticeListActivity;
import com.jalretec.seller.Module.Order.OrderFt;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.NoScrollViewPager;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.api.NimUIKit;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONObject;

public class MainActivity extends BaseVersionUpdateActivity {
    private final static String TAG = "MainActivity";
    /**
     * Tab titles; the three arrays share indices with each other and with the order in which
     * initBottomTabBar adds fragments, so a new tab needs an entry in all of them.
     */
    private static final String[] titles = new String[]{"订单", "商品", "相册", "我的"};
    private static final int[] normalIcons = {R.mipmap.icon_order, R.mipmap.icon_commodity, R.mipmap.icon_album, R.mipmap.icon_mine};
    private static final int[] selectIcons = {R.mipmap.icon_order_pressed, R.mipmap.icon_commodity_pressed, R.mipmap.icon_album_pressed, R.mipmap.icon_mine_pressed};
    @BindView(R.id.tl_bottom_tab)
    JPTabBar tlBottomTab;
    @BindView(R.id.float_menu)
    FloatingActionsMenu floatMenu;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 puts the first press
     * far outside the 2000 ms window.
     */
    private long exitTime = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept apart from mFragments so the badge, message and user-status handlers can reach the mine
     * tab directly; null until initBottomTabBar runs.
     */
    private MineFt mineFtTab;
    /**
     * Held in a field because unregistering needs the same observer instance that was registered.
     */
    Observer<List<IMMessage>> incomingMessageObserver;

    /**
     * Repoints both the "PAYTON" and "JAVA" domain keys of RetrofitUrlManager to the server pair
     * for the clicked button, so requests of either kind go to the same environment; the success
     * toast follows any of the five bound buttons.
     */
    @OnClick({R.id.fl_btn_pro, R.id.fl_btn_uat, R.id.fl_btn_test, R.id.fl_btn_168, R.id.fl_btn_205})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_btn_pro:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "https://admin.shop.example/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "https://appservice.shop.example/");
                break;
            case R.id.fl_btn_uat:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "https://uat-admin.shop.example/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "https://uat-appservice.shop.example/");
                break;
            case R.id.fl_btn_test:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.10:9088/");
                break;
            case R.id.fl_btn_168:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.168:8088/");
                break;
            case R.id.fl_btn_205:
                RetrofitUrlManager.getInstance().putDomain("PAYTON", "http://192.168.11.7/");
                RetrofitUrlManager.getInstance().putDomain("JAVA", "http://192.168.11.205:8088/");
                break;
        }
        Util.showToastLong("切换成功,按返回键退出APP再使用");
    }

    /**
     * Requests the app init config with appType 2 on the IO scheduler and handles the reply on the
     * main thread, because the handlers change floatMenu's visibility.
     */
    @SuppressLint("CheckResult")
    private void getAppInitConfigData() {
        Map<String, Object> param = new HashMap<>();
        param.put("appType", 2);

        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getAppInitConfig(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            // A non-empty error string ends handling here, leaving the menu's
                            // visibility and the cached config unchanged.
                            if (JsonUtil.errorString(s).length() > 0) return;
                            JSONObject object = new JSONObject(s);
                            // A missing isDebug flag counts as false and hides the menu.
                            if (object.getJSONObject("data").optBoolean("isDebug", false)) {
                                floatMenu.setVisibility(View.VISIBLE);
                            } else {
                                floatMenu.setVisibility(View.GONE);
                            }
                            // The whole response object, not only its data part, is cached in
                            // memory under APP_CONFIG.
                            CacheMemoryUtils.getInstance().put("APP_CONFIG", object);

                        },
                        throwable -> {
                            // On failure the debug menu is hidden and the error is handed to
                            // ExceptionUtil.
                            floatMenu.setVisibility(View.GONE);
                            ExceptionUtil.getExceptionInfo(throwable);
                        });
    }


    /**
     * Refreshes the mine tab's badge once at startup when the message service reports unread
     * messages; with no stored account the check is skipped.
     */
    private void getTotalUnreadCount() {
        // 如果没有登陆过不用监听
        if (TextUtils.isEmpty(SettingUtil.getInstance().getWYAccount())) return;
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();

        // A zero count leaves the badge untouched, so an existing badge is not cleared here.
        if (count > 0) {
            // isAdded guards against the fragment not yet being attached when this runs from
            // onCreate.
            if (mineFtTab != null && mineFtTab.isAdded()) {
                mineFtTab.updateBadge();
            }
        }
    }

    private void initBottomTabBar() {
        OrderFt mainOrderFt = OrderFt.newInstance("");
        CommodityFt mainCommodityFt = CommodityFt.newInstance("");
        FarmListDynamicFragment farmListDynamicFragment = FarmListDynamicFragment.newInstance();
        mineFtTab = MineFt.newInstance("");
        mFragments.add(mainOrderFt);
        mFragments.add(mainCommodityFt);
        mFragments.add(farmListDynamicFragment);
        mFragments.add(mineFtTab);
        viewPager
                .setAdapter(new BasePageAdapter(getSupportFragmentManager(), mFragments, titles));
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so no tab
        // fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled; pages change only through the tab bar bound by setContainer below.
        viewPager.setNoScroll(true);
        tlBottomTab.setTitles(titles)
                .setNormalIcons(normalIcons)
                .setSelectedIcons(selectIcons).generate();
        tlBottomTab.setContainer(viewPager);
        tlBottomTab.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {

            }

            @Override
            public boolean onInterruptSelect(int index) {
                // Returning false lets every tab selection through.
                return false;
            }
        });
    }

    /**
     * Every incoming batch refreshes the mine tab's badge, but only the batch's first message
     * decides the notice and order-list refresh events.
     */
    private void registerMessageComing() {
        incomingMessageObserver =
                list -> {
                    if (mineFtTab != null && mineFtTab.isAdded()) {
                        mineFtTab.updateBadge();
                    }

                    // Messages from the jx_ysk session trigger a notice-list refresh, posted only
                    // while NoticeListActivity is in the activity stack.
                    if (list.get(0).getSessionId().equals("jx_ysk")) {
                        if (ActivityUtils.isActivityExistsInStack(NoticeListActivity.class))
                            RxBus.getInstance().post("RX_BUS_UPDATE_NOTICE", 1);
                        try {
                            // An ActionAttachment of type "1" also posts an order-list refresh; a
                            // missing attachment or type lands in the empty catch and skips that
                            // post.
                            if (((ActionAttachment) list.get(0).getAttachment())
                                    .getType().equals("1")) {
                                RxBus.getInstance().post("RX_BUS_UPDATE_ORDER_LIST", 1);
                            }
                        } catch (NullPointerException e) {

                        }
                    }
                };
        // The true flag registers; unRegisterMessageComing passes false with the same observer.
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, true);
    }

    private void unRegisterMessageComing() {
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, false);
    }


    @Override
    protected int layoutId() {
        return R.layout.main;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // Routes a launch intent carrying INTENT_WY: 1 opens a P2P session with
        // INTENT_WY_SESSION_ID, 2 opens a detail screen, and other values do nothing.
        if (getIntent().hasExtra("INTENT_WY")) {
            String sessionId = getIntent().getStringExtra("INTENT_WY_SESSION_ID");
            switch (getIntent().getIntExtra("INTENT_WY", 0)) {
                case 1:
                    NimUIKit.startP2PSession(this, sessionId);
                    break;
                case 2:
                    String jumpType = getIntent().getStringExtra("jump_type");
                    String id = getIntent().getStringExtra("id");
                    Intent intent;
                    // jump_type "1" opens the trade order detail; any other value opens the
                    // after-sale detail.
                    if (jumpType.equals("1")) {
                        intent = new Intent(this, TradeOrderDetailActivity.class);
                        // The id extra is parsed to an int, with an empty or missing value
                        // becoming 0; for example "42" is passed as 42.
                        intent.putExtra("id", TextUtils.isEmpty(id) ? 0 : Integer.valueOf(id));
                        ActivityUtils.startActivity(intent);

                    } else {
                        intent = new Intent(this, AfterSaleDetailAct.class);
                        intent.putExtra("id", TextUtils.isEmpty(id) ? 0 : Integer.valueOf(id));
                        ActivityUtils.startActivity(intent);
                    }

                    break;
            }
        }
        // Listens on RX_BUS_USER_STATUS and reloads the mine tab's user info only for the value
        // 15; the registration is removed in onDestroy.
        registerRxBusInt("RX_BUS_USER_STATUS");
        observable.subscribe(integer -> {
            if (integer == 15) {
                mineFtTab.updateUserInfo();
            }
        });
    }


    /**
     * 连续两次返回退出程序
     */
    @Override
    public void onBackPressed() {
        // Exits only when this press comes within 2000 ms of the last toast: a toast at 10000 ms
        // and a press at 11500 ms gives 1500 and exits, while a press at 12500 ms shows the toast
        // again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are built before the message observer and unread check so that mineFtTab is already
        // set when they read it.
        initBottomTabBar();
        buildConnect();
        registerMessageComing();
        getAppInitConfigData();
        getTotalUnreadCount();
    }

    @Override
    protected void onDestroy() {
        unRegisterRxBusInt("RX_BUS_USER_STATUS");
        // Unregisters the message observer so the message service stops calling into this
        // destroyed activity.
        unRegisterMessageComing();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only logs; the intent routing in initView is not repeated for an intent delivered here.
        Log.e(TAG, "onNewIntent");
    }
}
