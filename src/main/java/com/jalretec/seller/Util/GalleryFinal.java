/*
 * Opens a multi-select album picker that also allows taking a photo, and converts the chosen files
 * into MediaData items for a callback.
 */
package com.jalretec.seller.Util;

import android.app.Activity;

import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.UI.WidgetUI;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 功能 : 从相册选择图片或视频(可拍照), 结果转换为 MediaData 列表
 */
public class GalleryFinal {

    /**
     * 选择完成的回调
     */
    public interface OnSelectListener {
        /**
         * Receives one list of MediaData per completed selection.
         */
        void onSelect(ArrayList<MediaData> result);
    }

    /**
     * 功能 : 多选图片/视频, 最多 max 个; 视频的 mimetype 为 "video", 其他为 "image"
     */
    public static void selectMedias(Activity activity, int max, OnSelectListener listener) {
        Album.album(activity)
                .multipleChoice()
                .columnCount(3)
                .selectCount(max)
                .camera(true)
                .widget(WidgetUI.LightBuild(activity))
                .onResult(albumFiles -> {
                    ArrayList<MediaData> result = new ArrayList<>();
                    for (AlbumFile albumFile : albumFiles) {
                        MediaData mediaData = new MediaData();
                        mediaData.setPath(albumFile.getPath());
                        // Only video files become "video"; every other media type is stored as
                        // "image".
                        mediaData.setMimetype(albumFile.getMediaType() == AlbumFile.TYPE_VIDEO ? "video" : "image");
                        // Every converted item is marked both added and checked.
                        mediaData.setAdd(true);
                        mediaData.setChecked(true);
                        result.add(mediaData);
                    }
                    listener.onSelect(result);
                })
                .start();
    }
}
