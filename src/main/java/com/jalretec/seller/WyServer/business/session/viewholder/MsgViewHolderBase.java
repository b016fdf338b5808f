/*
 * Base for one chat message row. The adapter builds each subclass through its adapter-taking
 * constructor and calls createView once to inflate the shared item frame with the subclass's
 * content layout inside it. It then calls bind for every message that row shows. bind fills the
 * shared parts (time, side, send status) and then hands over to the subclass hooks, which read the
 * protected message and view fields.
 */
package com.jalretec.seller.WyServer.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.jalretec.seller.WyServer.common.util.sys.TimeUtil;

/**
 * 会话消息条目基类: 时间, 收发方向对齐, 发送状态, 内容区由子类填充
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Set by createView and bind and null until those run, so the hooks and helpers below work
     * only after them.
     */
    protected Context context;
    protected IMMessage message;
    protected View view;

    private TextView timeView;
    private TextView statusView;
    private LinearLayout bodyLayout;

    /**
     * The adapter finds this constructor by reflection, so each subclass needs a public one taking
     * exactly a BaseMultiItemFetchLoadAdapter.
     */
    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 内容区布局
     */
    protected abstract int getContentResId();

    /**
     * 找到内容区控件
     */
    protected abstract void inflateContentView();

    /**
     * 把消息填入内容区
     */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /**
     * Only MsgDirectionEnum.In counts as received; it reads message, so it works only once bind
     * has set it.
     */
    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public View createView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        timeView = view.findViewById(R.id.message_item_time);
        statusView = view.findViewById(R.id.message_item_status);
        bodyLayout = view.findViewById(R.id.message_item_body);
        FrameLayout content = view.findViewById(R.id.message_item_content);
        // attachToRoot is true, so the subclass layout becomes a child of the content frame, and
        // its views are found through findViewById on the item view.
        LayoutInflater.from(context).inflate(getContentResId(), content, true);
        content.setOnClickListener(v -> onItemClick());
        return view;
    }

    public void bind(IMMessage msg) {
        message = msg;
        timeView.setText(TimeUtil.getFormatTime(msg.getTime()));
        bodyLayout.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        boolean failed = msg.getStatus() == MsgStatusEnum.fail;
        statusView.setVisibility(failed || msg.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        statusView.setText(failed ? "发送失败" : "发送中");
        // 子类按消息(如收发方向)找控件, 所以每次绑定时调用
        inflateContentView();
        bindContentView();
    }
}
