/*
 * Profile tab fragment. It shows the stored account name and avatar, loads the user's detail from
 * the server, and opens settings, notices, the after-sale list or customer info on tap. fetchData
 * starts the detail request, and its result enables the user row, which initView disables, because
 * a tap on that row reads the loaded detail. initView also registers an incoming-message observer
 * and attaches a badge to the notice icon; updateBadge shows the badge and a notice tap hides it.
 * onDestroyView disposes the request and unregisters the observer.
 */
package com.jalretec.seller.Module.Mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.UserInfo.UserDetailBean;
import com.jalretec.seller.Module.Base.LazyLoadFragment;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleListAct;
import com.jalretec.seller.Module.Mine.Notice.NoticeListAct;
import com.jalretec.seller.Module.Mine.Setting.CustomerInfoAct;
import com.jalretec.seller.Module.Mine.Setting.SettingAct;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.SettingUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import q.rorbin.badgeview.QBadgeView;

public class MineFt extends LazyLoadFragment {
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_notice)
    ImageView imgNotice;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.root)
    RelativeLayout root;

    private ImageView imgSale;
    private QBadgeView noticeBadge;
    /**
     * Set only by a successful detail response and null until then, which is why the user row
     * stays disabled.
     */
    private UserDetailBean.DataBean userDetailBean;
    private Observer<List<IMMessage>> incomingMessageObserver;
    /**
     * Held so onDestroyView can dispose a request that is still running.
     */
    private Disposable userDetailRequest;
    /**
     * message and status hold the last response's values so the error handler can pass them to
     * ExceptionUtil; they are null if no response arrived.
     */
    private String message;
    private String status;
    private static String TAG = "MineFt";

    /**
     * The argument is stored under the key held in TAG.
     */
    public static MineFt newInstance(String param1) {
        MineFt fragment = new MineFt();
        Bundle args = new Bundle();
        args.putString(TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @SuppressLint("CheckResult")
    private void getUserDetailInfo() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are changed.
        userDetailRequest = RetrofitFactory.getRetrofit().create(NormalApi.class).usersDetailGET()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normalBean -> {
                    status = String.valueOf(normalBean.getStatus());
                    if (normalBean.getMessage() != null) {
                        message = normalBean.getMessage().toString();
                    }
                    // The handler goes on only when ExceptionUtil.getIsStatusError returns true
                    // for the status text; otherwise the user row stays disabled.
                    if (!ExceptionUtil.getIsStatusError(status)) {
                        return;
                    }
                    userDetailBean = normalBean.getData();
                    // The account email is saved through SettingUtil before the detail is kept for
                    // the user-row click.
                    SettingUtil.getInstance().setEmail(userDetailBean.getFarmerDetail().getEmail());
                    userDetailBean.setFarmerDetail(normalBean.getData().getFarmerDetail());
                    userDetailBean.setFarmerAssociation(normalBean.getData().getFarmerAssociation());
                    userDetailBean.setFarmerCompanyDetail(normalBean.getData().getFarmerCompanyDetail());
                    // Enabled only now, because the user-row click dereferences userDetailBean and
                    // its three nested parts.
                    llUser.setEnabled(true);
                }, throwable -> {
                    ExceptionUtil.getExceptionInfo(throwable, status, message);
                });
    }

    private void initBadgeNum() {
        // Needs imgNotice to be bound, so it runs from initView; updateBadge and the notice click
        // depend on this badge existing.
        noticeBadge = new QBadgeView(getContext());
        noticeBadge.bindTarget(imgNotice);
        noticeBadge.setBadgePadding(2f, true);
        noticeBadge.setBadgeTextSize(6f, true);
        noticeBadge.setBadgeBackgroundColor(Color.RED);
        noticeBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void fetchData() {
        getUserDetailInfo();
    }

    /**
     * The observer only registers for incoming messages and discards them; onDestroyView
     * unregisters it. Any exception from the message service is swallowed, so view setup still
     * goes on.
     */
    @SuppressLint("CheckResult")
    private void registerMessageComing() {
        try {
            incomingMessageObserver = new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    // Incoming messages are not handled here
                }
            };
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        } catch (Exception ignored) {

        }

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        registerMessageComing();
        initBadgeNum();
        // Disabled until getUserDetailInfo succeeds, so a tap cannot reach a null userDetailBean.
        llUser.setEnabled(false);
        if (!TextUtils.isEmpty(SettingUtil.getInstance().getAccount()))
            txtAccount.setText(SettingUtil.getInstance().getAccount());
        if (!TextUtils.isEmpty(SettingUtil.getInstance().getImgUser())) {
            Log.e(TAG, SettingUtil.getInstance().getImgUser());
            ImageLoader.loadCenterCrop(BaseApplication.AppContext, SettingUtil.getInstance().getImgUser(), imgUser, R.mipmap.user_img);
        }
        imgSale = view.findViewById(R.id.img_sale);
    }

    /**
     * Reads the stored account name and avatar again with the same steps as initView, so a caller
     * can refresh the header after those settings change.
     */
    public void updateUserInfo() {
        if (!TextUtils.isEmpty(SettingUtil.getInstance().getAccount()))
            txtAccount.setText(SettingUtil.getInstance().getAccount());
        if (!TextUtils.isEmpty(SettingUtil.getInstance().getImgUser())) {
            Log.e(TAG, SettingUtil.getInstance().getImgUser());
            ImageLoader.loadCenterCrop(BaseApplication.AppContext, SettingUtil.getInstance().getImgUser(), imgUser, R.mipmap.user_img);
        }
    }

    /**
     * The badge reference is dropped, the message observer unregistered and a user-detail request
     * still on its way dropped, as its callback writes to the bound views. Those are released
     * separately through unRegisterButterKnife.
     */
    @Override
    public void onDestroyView() {
        if (noticeBadge != null) {
            noticeBadge = null;
        }
        if (userDetailRequest != null) {
            userDetailRequest.dispose();
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        super.onDestroyView();
    }

    @OnClick({R.id.img_setting, R.id.img_notice, R.id.ll_user, R.id.rl_sale})
    public void onViewClicked(View view) {
        // Stays null for the user row, which starts its own Intent and returns, and for unknown
        // ids, which return before anything starts.
        Class<?> clz = null;
        switch (view.getId()) {
            case R.id.img_setting:
                clz = SettingAct.class;
                break;
            case R.id.img_notice:
                // The badge is hidden without animation once the notice list is opened.
                noticeBadge.hide(false);
                clz = NoticeListAct.class;
                break;
            case R.id.ll_user:
                Intent intent = new Intent(getContext(), CustomerInfoAct.class);
                // Each part is added as an extra only when its address is present; if all three
                // addresses are null, the screen is started with no extras.
                if (userDetailBean.getFarmerDetail().getAddress() != null)
                    intent.putExtra("user_detail", userDetailBean.getFarmerDetail());

                if (userDetailBean.getFarmerAssociation().getAssociationAddress() != null)
                    intent.putExtra("user_association", userDetailBean.getFarmerAssociation());

                if (userDetailBean.getFarmerCompanyDetail().getCompanyAddress() != null)
                    intent.putExtra("user_companyDetail", userDetailBean.getFarmerCompanyDetail());
                ActivityUtils.startActivity(intent);
                return;
            case R.id.rl_sale:
                clz = AfterSaleListAct.class;
                break;
            default:
                return;
        }
        ActivityUtils.startActivity(clz);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    protected void butterKnife(View view) {
        // The unbinder is kept so unRegisterButterKnife can release the bindings; it stays null if
        // binding never ran.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void unRegisterButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    public void updateBadge() {
        // A single space as badge text shows the badge without a count. This needs initBadgeNum to
        // have run first.
        noticeBadge.setBadgeText(" ");
    }
}
