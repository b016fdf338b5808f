/*
 * Deserialized response for a single goods item. It carries ResponseBean's status and message,
 * plus a data object with the id, name, price and image URL list. Access is through getters only,
 * and every nested type is Serializable, so the whole object can be put into an Intent as a
 * serializable extra.
 */
package com.jalretec.seller.Bean.Goods;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 一件商品(IM商品卡片 CustomAction 读取)
 * {status, message, data:{id, goods_name, goods_price, images:[{image_url}]}}
 */
public class GoodsBean extends ResponseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String goods_name;
        private double goods_price;
        private List<ImagesBean> images;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
