package com.jalretec.seller.Module.Album.interfaces;

/**
 * 功能 : 拍摄界面的错误回调
 */
public interface ErrorListener {

    /**
     * 相机打开失败
     */
    void onError();

    /**
     * 没有录音权限
     */
    void AudioPermissionError();
}
