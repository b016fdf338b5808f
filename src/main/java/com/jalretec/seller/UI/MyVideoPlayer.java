/*
 * Video player built on JZVideoPlayerStandard: setUp passes the URL and screen mode straight to
 * the parent, initVideoStatus hides the parent's back, title and battery views and starts playback
 * only when idle on WiFi, and showNetChangeDialog pauses playback and asks whether to continue.
 */
package com.jalretec.seller.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 功能 : 动态视频播放器; 界面已有自己的标题栏, 所以隐藏播放器自带的返回/标题/电量栏
 */
public class MyVideoPlayer extends JZVideoPlayerStandard {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 功能 : 设置视频地址和显示模式(JZVideoPlayer.SCREEN_WINDOW_*)
     */
    public void setUp(String url, int screen) {
        super.setUp(url, screen);
    }

    /**
     * 功能 : 初始化播放器界面; 连着 WiFi 时直接开始播放, 移动网络下等待用户确认
     */
    public void initVideoStatus() {
        backButton.setVisibility(View.GONE);
        tinyBackImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        batteryTimeLayout.setVisibility(View.GONE);
        // Requiring the NORMAL state keeps a player that is already preparing or playing from
        // being restarted.
        if (currentState == CURRENT_STATE_NORMAL && JZUtils.isWifiConnected(getContext())) {
            startVideo();
        }
    }

    /**
     * 功能 : 切换到移动网络时暂停播放, 并弹出是否继续播放的提示
     */
    public void showNetChangeDialog() {
        if (currentState == CURRENT_STATE_PLAYING) {
            // Pauses both the static JZMediaManager and the player's own state so the controls
            // match the stopped playback.
            JZMediaManager.pause();
            onStatePause();
        }
        showWifiDialog();
    }
}
