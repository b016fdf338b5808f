/*
 * Hosts a recent-contacts fragment under a white toolbar with a fixed title, and closes when the
 * back text is tapped.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.business.recent.RecentContactsFragment;

public class NoticeListAct extends BaseActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private RecentContactsFragment contactsFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        toolbar.setBackgroundColor(Color.WHITE);
        initToolBar(toolbar, false, "");
        txtTitle.setText("消息中心");

        contactsFragment = new RecentContactsFragment();
        // Replacing rather than adding leaves only this fragment in the container.
        FragmentUtils.replace(getSupportFragmentManager(), contactsFragment, R.id.container);
    }

    @Override
    protected void onDestroy() {
        // The fragment is taken out before super.onDestroy runs the base teardown.
        FragmentUtils.remove(contactsFragment);
        super.onDestroy();
    }

    @Override
    protected void butterKnife() {

        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        // bind(this) makes a fresh binding over the same views. Its unbind then sets the three
        // bound fields to null and detaches the back click listener.
        ButterKnife.bind(this).unbind();
    }

    @OnClick(R.id.txt_back)
    public void onViewClicked() {

        finish();
    }
}
