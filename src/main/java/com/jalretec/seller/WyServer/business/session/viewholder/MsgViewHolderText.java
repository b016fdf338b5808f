/*
 * Fills a single text view with the message's content and picks its bubble background from the
 * shared UIKit options by direction.
 */
package com.jalretec.seller.WyServer.business.session.viewholder;

import android.widget.TextView;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.WyServer.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.jalretec.seller.WyServer.impl.NimUIKitImpl;

/**
 * 文本消息(也用于没有注册ViewHolder的消息, 显示其文本)
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyText = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // Chosen on every bind because a recycled row can move from a received to a sent message:
        // received messages get the left background and sent ones the right.
        bodyText.setBackgroundResource(isReceivedMessage()
                ? NimUIKitImpl.getOptions().messageLeftBackground
                : NimUIKitImpl.getOptions().messageRightBackground);
        bodyText.setText(message.getContent());
    }
}
