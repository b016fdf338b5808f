/*
 * Plays a video passed in the launching intent full screen and, depending on the "type" extra,
 * loads either associated goods (1) or recommended items (2) for that id. A non-empty result fills
 * the shared items list, builds a bottom sheet with a RecyclerView over it, and reveals a
 * badge-marked button that opens the sheet. The menu sheet offers saving the video through the
 * application's download listener, with a confirmation on 4G, and deleting the entry, which on
 * success posts an RxBus update and closes the screen. A connectivity receiver is registered in
 * onCreate and unregistered in onDestroy. The status and message fields are written by each
 * request's mapping step and read by its subscriber, so they only hold the latest response.
 */
package com.jalretec.seller.Module.Album.Foods;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.jalretec.seller.Adapter.Goods.RecommendGoodsAdapter;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.farms.DynamicDiscoveryBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.Module.Album.FarmListDynamicCommentActivity;
import com.jalretec.seller.Module.Album.models.FarmListFarmsModel;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.UI.MyVideoPlayer;
import com.jalretec.seller.Util.DialogUtil;
import com.jalretec.seller.Util.DownLoadUtil;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.NetBroadcastReceiver;
import com.jalretec.seller.Util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import q.rorbin.badgeview.QBadgeView;

/**
 * 美食视频详情
 */
public class FoodsVideoContentActivity extends BaseActivity {
    @BindView(R.id.img_dian_zan)
    ImageView imgDianZan;
    @BindView(R.id.img_reply)
    ImageView imgReply;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    /**
     * Praise state copied from the bean; it only picks which praise icon is shown.
     */
    private boolean isDianZan;
    BottomSheetDialog dialog;
    private Button btnPic, btnChoose, btnCancel;
    private DynamicDiscoveryBean dynamicDiscoveryBean;
    private Dialog mDialog;
    private ImageView imgRecommendGoods;
    /**
     * Status of the latest response, stored here because the mapping step passes on only the
     * payload.
     */
    private int status;
    private String message;
    private RecyclerView recyclerView;
    Dialog bottomSheetDialog;
    private RecommendGoodsAdapter goodsAdapter;
    private View contentView;
    private QBadgeView badge;
    /**
     * Chooses which request initView starts (1 or 2, default 1); also passed to the adapter and to
     * the comment screen.
     */
    private int type;
    /**
     * Created and registered in onCreate, unregistered in onDestroy, so the two calls pair up once
     * per instance.
     */
    private NetBroadcastReceiver receiver;

    @SuppressLint("CheckResult")
    protected void buildConnectAssociatedGoods(Object... args) {
        // The first argument must box to an Integer; any other type fails this cast before the
        // request is built.
        int albumId = (int) args[0];
        RetrofitFactory.getRetrofit()
                .create(NormalApi.class)
                .getAssociatedGoods(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(videoAssoiatedGoodsBaseResponse -> {
                    // The status is kept in a field because flatMap emits only goods, and the
                    // subscriber needs the status after toList.
                    status = videoAssoiatedGoodsBaseResponse.getStatus();
                    if (videoAssoiatedGoodsBaseResponse.getMessage() != null) {
                        message = videoAssoiatedGoodsBaseResponse.getMessage().toString();
                    }
                    // Defaulting to an empty list means a null or empty goods list yields an empty
                    // stream, so toList emits an empty list and no sheet is built.
                    List<com.jalretec.seller.Bean.DeliciousFood.VideoAssoiatedGoods.DataBean.ListBean> associatedGoodsList = new ArrayList<>();
                    if (videoAssoiatedGoodsBaseResponse.getData().getList() != null && videoAssoiatedGoodsBaseResponse.getData().getList().size() > 0) {
                        associatedGoodsList = videoAssoiatedGoodsBaseResponse.getData().getList();
                    }
                    // fromIterable splits the list and toList regathers it, so the subscriber gets
                    // one list per response.
                    return Observable.fromIterable(associatedGoodsList);
                })
                .toList()
                .subscribe(associatedGoodsBeans -> {
                    // Goes on only when ExceptionUtil.getIsStatusError returns true for the stored
                    // status.
                    if (!ExceptionUtil.getIsStatusError(status)) {
                        return;
                    }
                    if (associatedGoodsBeans.size() > 0) {
                        setAdapter(associatedGoodsBeans);
                    }
                }, throwable -> {
                    // Any failure in the request or the mapping hides the recommend button.
                    imgRecommendGoods.setVisibility(View.GONE);
                    ExceptionUtil.getExceptionInfo(throwable);
                });
    }


    @SuppressLint("CheckResult")
    protected void buildConnectDiscover(Object... args) {
        int albumId = (int) args[0];
        RetrofitFactory.getRetrofit().create(NormalApi.class).getDiscover(albumId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(foodsContentBaseResponse -> {
            status = foodsContentBaseResponse.getStatus();
            if (foodsContentBaseResponse.getMessage() != null) {
                message = foodsContentBaseResponse.getMessage().toString();
            }
            return foodsContentBaseResponse.getData();
        }).subscribe(bean -> {
            if (!ExceptionUtil.getIsStatusError(status)) {
                return;
            }
            // Only a non-empty recommend list builds the sheet; otherwise the button stays hidden.
            if (bean.getRecommend() != null && bean.getRecommend().size() > 0) {
                setAdapter(bean.getRecommend());
            }
        }, throwable -> {
            imgRecommendGoods.setVisibility(View.GONE);
            ExceptionUtil.getExceptionInfo(throwable);
        });

    }


    /**
     * Shows the item count at the bottom-end corner of the recommend button; for 3 goods the badge
     * reads "3".
     */
    private void initBadgeView(int num) {
        badge = new QBadgeView(this);
        badge.setBadgeGravity(Gravity.BOTTOM | Gravity.END);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(Color.parseColor("#63B44B"));
        badge.setBadgePadding(0, true);
        badge.setBadgeTextSize(12, true);
        badge.setBadgeText(num + "");
        badge.bindTarget(imgRecommendGoods);

        // A zero count hides the badge, though the button itself stays visible.
        if (num == 0) {
            badge.hide(true);
        }
    }

    /**
     * Replaces the contents of the shared items list, shows the button, inflates a fresh sheet and
     * adapter, then sets the badge to the list's size.
     */
    private void setAdapter(Object object) {
        items.clear();
        items.addAll((List) object);
        imgRecommendGoods.setVisibility(View.VISIBLE);
        contentView = View.inflate(FoodsVideoContentActivity.this, R.layout.dialog_recomment_goods, null);
        bottomSheetDialog = DialogUtil.showBottomDialog(FoodsVideoContentActivity.this, contentView);
        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_recomment_goods, items, type);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(goodsAdapter);

        initBadgeView(((List) object).size());
    }

    /**
     * Dismisses first, so a tap while the sheet is open shows it again instead of stacking
     * another.
     */
    private void showBottomDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog.show();
    }

    /**
     * Field initializers run at construction, so this list exists before any request delivers into
     * it.
     */
    private Items items = new Items();
    /**
     * Used only to delete the entry from the menu sheet.
     */
    private FarmListFarmsModel farmListFarmsModel = new FarmListFarmsModel();

    @Override
    protected int layoutId() {
        return R.layout.activity_foods_video_content;
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        imgDianZan.setVisibility(View.GONE);
        imgReply.setEnabled(false);
        // A missing extra counts as 1, which loads associated goods.
        type = getIntent().getIntExtra("type", 1);
        // Without a videoBean no video or request starts, praise stays hidden and reply stays
        // disabled.
        if (getIntent().getSerializableExtra("videoBean") != null) {
            dynamicDiscoveryBean = (DynamicDiscoveryBean) getIntent().getSerializableExtra("videoBean");
            imgDianZan.setEnabled(true);
            imgReply.setEnabled(true);
            String title = dynamicDiscoveryBean.getTitle();
            txtMenu.setVisibility(View.VISIBLE);
            // Long titles are cut: a 40-character title becomes its first 35 characters plus
            // "...".
            if (title.length() > 35) {
                title = title.substring(0, 35) + "...";
            }
            txtTitle.setText(title);

            isDianZan = dynamicDiscoveryBean.isIs_praise();
            imgDianZan.setImageResource(isDianZan ? R.mipmap.icon_dian_zan_after : R.mipmap.icon_dian_zan);

            // The player is set up in fullscreen window mode.
            videoPlayer.setUp(dynamicDiscoveryBean.getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN);
            videoPlayer.initVideoStatus();
            if (type == 1) {
                buildConnectAssociatedGoods(dynamicDiscoveryBean.getId());
            } else if (type == 2) {
                buildConnectDiscover(dynamicDiscoveryBean.getId());
            }
        }
        // Responses are delivered on the main thread after initView returns, so this field is set
        // before any callback reads it.
        imgRecommendGoods = findViewById(R.id.img_recommend_goods);
        // Stays hidden until setAdapter receives a non-empty list.
        imgRecommendGoods.setVisibility(View.GONE);
        imgRecommendGoods.setOnClickListener(view -> showBottomDialog());

    }

    /**
     * Praise and share clicks fall through with no action.
     */
    @OnClick({R.id.img_dian_zan, R.id.img_reply, R.id.img_share, R.id.txt_back, R.id.txt_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dian_zan:
            case R.id.img_share:
                break;
            case R.id.img_reply:
                // The comment screen gets the same type and the entry id under "farm_new".
                Intent intent = new Intent(BaseApplication.AppContext, FarmListDynamicCommentActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("farm_new", dynamicDiscoveryBean.getId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_menu:
                showDialog();
                break;
        }
    }

    /**
     * Rebuilds the menu sheet on every call, dismissing the previous one, and repurposes its
     * buttons as save and delete.
     */
    private void showDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new BottomSheetDialog(this);
        View outerlayout = View.inflate(this, R.layout.dialog_choose_pic, null);
        dialog.setContentView(outerlayout);
        btnPic = outerlayout.findViewById(R.id.btn_take_pic);
        btnChoose = outerlayout.findViewById(R.id.btn_choose_pic);
        btnCancel = outerlayout.findViewById(R.id.btn_cancel);
        btnPic.setText("保存视频");
        btnPic.setOnClickListener(view -> {
            // On 4G the download waits for the positive button; on any other connection it starts
            // at once.
            if (NetworkUtils.is4G()) {
                DialogUtil.showNormalDialogPositive(this, "提示", "当前检测到是4G流量,是否继续更新?", (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        startDownLoad(dynamicDiscoveryBean.getVideoUrl());
                    }
                });

            } else {
                startDownLoad(dynamicDiscoveryBean.getVideoUrl());
            }
        });
        btnChoose.setText("删除动态");
        btnChoose.setOnClickListener(view -> {
            deleteDynamic();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Closes the menu and hands the download to the application so progress can show in the
     * notification. A download that cannot start is reported to the user.
     */
    public void startDownLoad(String path) {
        // The toast appears before the attempt, so a failing start shows a second, failure toast.
        Util.showToastLong("后台正在下载视频,可在通知栏查看进度");
        if (dialog != null) {
            dialog.dismiss();
        }
        // The download handle from DownLoadUtil is handed to the application, which follows its
        // progress.
        try {
            ((BaseApplication) getApplication()).downLoadVideoListener(DownLoadUtil.downloadVideo(path, dynamicDiscoveryBean.getTitle(), "", BaseApplication.AppContext));
        } catch (Exception e) {
            e.printStackTrace();
            Util.showToastLong("视频下载失败");
        }

    }

    /**
     * On confirm, the delete request starts and the confirm dialog closes at once; success closes
     * the menu, posts "RX_BUS_UPDATE_DYNAMIC" with 1 and finishes, while failure and error do
     * nothing.
     */
    private void deleteDynamic() {
        mDialog = DialogUtil.showDialog(this, "您确定要删除动态吗？", "取消", "确定", true, view -> {
            farmListFarmsModel.deleteFarmNews(dynamicDiscoveryBean.getId(), new ObjectCallBack() {
                @Override
                public void onSuccess(Object responseBody) {
                    Toast.makeText(FoodsVideoContentActivity.this, "动态删除成功", Toast.LENGTH_SHORT).show();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RxBus.getInstance().post("RX_BUS_UPDATE_DYNAMIC", 1);
                    finish();
                }

                @Override
                public void onFailure(String response) {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onComplete() {

                }
            });
            if (mDialog != null) {
                mDialog.dismiss();
            }

        }, view -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing every player on stop means playback does not continue while the screen is
        // hidden.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        registerNetBroadcast();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before tearing down.
        unregisterReceiver(receiver);
        super.onDestroy();

    }

    protected void registerNetBroadcast() {
        receiver = new NetBroadcastReceiver();
        receiver.setOnNetChange(netMobile -> {
            // No network gives a toast, mobile data asks the player for its network-change dialog,
            // and other states are ignored.
            if (netMobile == NetBroadcastReceiver.NETWORK_NONE) {
                Util.showToastLong("亲,您的网络不给力哟~");
            } else if (netMobile == NetBroadcastReceiver.NETWORK_MOBILE) {
                FoodsVideoContentActivity.this.showWifiDialog();
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    public void showWifiDialog() {
        videoPlayer.showNetChangeDialog();

    }

    @Override
    protected void unRegisterButterKnife() {
        // Binds anew and unbinds that new binding.
        ButterKnife.bind(this).unbind();
    }

}
