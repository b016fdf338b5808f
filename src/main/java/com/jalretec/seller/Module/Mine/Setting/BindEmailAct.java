/*
 * Lets the user replace the account email by requesting a verification code for a new address and
 * then submitting the address with that code. A successful code request disables the send label
 * and starts a countdown, held in countDownDisposable, that re-enables it. A successful save
 * stores the new email in SettingUtil and closes the screen. The current email shown always comes
 * from SettingUtil, re-read on each resume.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BindEmailAct extends BaseActivity {
    private static final String TAG = "BindEmailAct";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_current_email)
    TextView txtCurrentEmail;
    @BindView(R.id.ed_new_email)
    AppCompatEditText edNewEmail;
    @BindView(R.id.edit_v_code)
    AppCompatEditText editVCode;
    @BindView(R.id.txt_send_code)
    TextView txtSendCode;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Handle to the running resend countdown. It is null until the first code request succeeds,
     * and onDestroy disposes it so ticks stop updating views of a destroyed activity.
     */
    io.reactivex.disposables.Disposable countDownDisposable;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_email;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("换绑邮箱");

        // throttleFirst lets the first tap through and drops further taps within one second, so a
        // quick double tap sends one code request. The address is sent as typed, with no local
        // check.
        RxView.clicks(txtSendCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> getVCodeFromServer());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // Binds again and unbinds the result, which nulls the view fields and removes their click
        // listeners.
        ButterKnife.bind(this).unbind();
    }

    @OnClick({R.id.txt_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.btn_save:
                bindEmail();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void bindEmail() {
        HashMap<String, Object> params = Util.getParams();
        params.put("email", edNewEmail.getText().toString());
        params.put("code", editVCode.getText().toString());
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .usersEmailPath(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A non-empty error string from JsonUtil marks a refused request, so the email
                    // is not stored and the screen stays open.
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    // The cached email changes only after the server accepts the new address.
                    SettingUtil.getInstance().setEmail(edNewEmail.getText().toString());
                    finish();
                    Util.showToastLong("绑定Email成功");
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the label shows whatever SettingUtil holds at that
        // moment.
        txtCurrentEmail.setText(SettingUtil.getInstance().getEmail());
    }

    @SuppressLint("CheckResult")
    private void getVCodeFromServer() {
        HashMap<String, Object> params = Util.getParams();
        params.put("email", edNewEmail.getText().toString());
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .codesEmailPost(JsonUtil.getBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // On an error string the label stays enabled and no countdown starts.
                    if (JsonUtil.errorString(s).length() > 0) {
                        return;
                    }
                    // Disabled so the label takes no taps until the countdown completes.
                    txtSendCode.setEnabled(false);
                    countDown(60);
                }, e -> {
                    ExceptionUtil.getExceptionInfo(e);
                });
    }

    public void countDown(final long seconds) {
        // intervalRange emits counts 0 to 60, the first at once and then one per second, and the
        // label shows seconds minus count. With seconds = 60 it reads 60s, 59s, … 0s, then
        // completes. The 61 ticks are fixed whatever seconds is passed.
        countDownDisposable = Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(count -> txtSendCode.setText(seconds - count + "s"))
                .doOnComplete(() -> {
                    // On completion the label is usable again and shows the resend text.
                    txtSendCode.setEnabled(true);
                    txtSendCode.setText("重新发送");
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
