/*
 * Keeps chat messages in display order and turns each message's attachment class into a row type.
 * NimUIKitImpl gives the registered holder class, and MsgViewHolderText is the fallback. That
 * class's position in holderTypes becomes the view type number. onCreateViewHolder turns the
 * number back into a class and builds the holder by reflection, and onBindViewHolder hands the
 * message to it.
 */
package com.jalretec.seller.WyServer.common.ui.recyclerview.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.WyServer.business.session.viewholder.MsgViewHolderBase;
import com.jalretec.seller.WyServer.business.session.viewholder.MsgViewHolderText;
import com.jalretec.seller.WyServer.impl.NimUIKitImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话消息列表: 每种消息一种ViewHolder(自定义消息按注册的附件类型), 旧消息从头部加载
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    private final List<IMMessage> data = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public List<IMMessage> getData() {
        return data;
    }

    /**
     * 在头部插入更早的消息(按时间升序)
     */
    public void fetchMoreComplete(List<IMMessage> older) {
        // Inserting at 0 keeps the given list's order, so it must be ascending and older than the
        // current first message for the list to stay in time order.
        data.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    public void addData(IMMessage message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * 刷新已有消息(如发送状态), 不在列表中时忽略
     */
    public void updateData(IMMessage message) {
        // Linear scan: the first message that isTheSame matches is replaced, and only that row is
        // redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                data.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getViewHolder(data.get(position).getAttachment());
        if (type == null) {
            type = MsgViewHolderText.class;
        }
        // Numbers are handed out on first sight and the list only grows, so a number stays tied to
        // one class for the adapter's life. For example, if a text message is seen first it gets
        // 0, and the first message with another registered holder then gets 1.
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Needs a public constructor taking exactly this adapter type; if there is none, the
            // failure surfaces here as an IllegalStateException.
            MsgViewHolderBase holder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new ItemHolder(holder, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.msgHolder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase msgHolder;

        ItemHolder(MsgViewHolderBase msgHolder, ViewGroup parent) {
            super(msgHolder.createView(parent));
            this.msgHolder = msgHolder;
        }
    }
}
