/*
 * Deserialized upload result. Its data list holds one entry per saved image, and each entry has
 * only the image's server id. Getters and setters are plain field access.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 上传动态图片的返回, data 为已保存的图片
 */
public class FarmDynamicImageBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
