/*
 * Single argument-free callback; implementers react to one button press without receiving event
 * data.
 */
package com.jalretec.seller.Module.Album.interfaces;

/**
 * 功能 : 拍摄界面左右按钮的点击回调
 */
public interface ClickListener {

    void onClick();
}
