package com.jalretec.seller.Bean.farms;

/**
 * 功能 : 图片选择格子; add 为 true 表示已选图片, false 表示末尾的添加按钮
 */
public class ImgChoose {

    private boolean add;
    private String url;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
