/*
 * One slot in the post media picker. It holds the local path, whether the slot has chosen media or
 * is the add button, a checked flag, the media kind and the upload result. PreviewActivity skips
 * slots whose add flag is false or whose path is empty, so only real media reach the preview.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;

/**
 * 功能 : 发布动态选中的图片或视频
 * add 为 true 表示已选的媒体, false 表示末尾的添加按钮; mimetype 为 image / video;
 * uploadPath 为上传后的图片 id 或七牛 key
 */
public class MediaData implements Serializable {

    private String path;
    private boolean add;
    private boolean checked;
    private String mimetype;
    private String uploadPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
