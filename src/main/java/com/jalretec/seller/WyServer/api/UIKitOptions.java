package com.jalretec.seller.WyServer.api;

import com.jalretec.seller.Module.R;

/**
 * UIKit 配置: 消息气泡背景
 */
public class UIKitOptions {
    /** 收到的消息气泡背景 */
    public int messageLeftBackground = R.drawable.nim_message_left_bg;
    /** 发出的消息气泡背景 */
    public int messageRightBackground = R.drawable.nim_message_right_bg;
}
