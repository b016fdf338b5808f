package com.jalretec.seller.Module.Album.interfaces;

import android.graphics.Bitmap;

/**
 * 功能 : 拍照 / 录像完成的回调
 */
public interface JCameraListener {

    /**
     * 拍照完成
     */
    void captureSuccess(Bitmap bitmap);

    /**
     * 录像完成, url 为视频路径, firstFrame 为视频第一帧
     */
    void recordSuccess(String url, Bitmap firstFrame);
}
