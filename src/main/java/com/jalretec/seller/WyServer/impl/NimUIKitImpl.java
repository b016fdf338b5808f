/*
 * Process-wide static state: one shared UIKitOptions instance and a map from attachment class to
 * holder class, which the message adapter consults for each row.
 */
package com.jalretec.seller.WyServer.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.jalretec.seller.WyServer.api.UIKitOptions;
import com.jalretec.seller.WyServer.business.session.viewholder.MsgViewHolderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * UIKit 内部状态: 配置与自定义消息的ViewHolder
 */
public class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /**
     * 自定义消息按附件类型取ViewHolder, 没有注册的返回null
     */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        // Looks up the attachment's exact runtime class, so a subclass of a registered attachment
        // class finds nothing; registering a class twice keeps the last holder.
        return attachment == null ? null : viewHolders.get(attachment.getClass());
    }
}
