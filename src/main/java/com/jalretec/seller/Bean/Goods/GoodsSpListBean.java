/*
 * Deserialized goods-list response: ResponseBean's status and message, plus data.list with one
 * ListBean per goods item. The sale state of an item is split across two ints, status and
 * inventory_status, with the meanings given in the ListBean comment. All types expose getters only
 * and are Serializable.
 */
package com.jalretec.seller.Bean.Goods;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 商品列表返回数据(getGoodsSpList)
 * {status, message, data:{list:[ListBean]}}
 */
public class GoodsSpListBean extends ResponseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 一页商品
     */
    public static class DataBean implements Serializable {

        /**
         * getList returns the field as it is, null included, so a response with no list reaches
         * callers as null rather than as an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一件商品: 图片, 名称, 库存, 销量, 农场, 状态, 售价
         * status: 2 = 销售中, 1 = 未上架/下架(看 inventory_status: 0 从未上架, 1 系统下架, 2 我的下架)
         */
        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String characterImage;
            private int inventory_nums;
            private int saleNums;
            private String farm;
            private int status;
            private int inventory_status;
            /**
             * The price is a double here, while FarmListGoodsBean holds its shop_price as a
             * String.
             */
            private double shop_price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCharacterImage() {
                return characterImage;
            }

            public int getInventory_nums() {
                return inventory_nums;
            }

            public int getSaleNums() {
                return saleNums;
            }

            public String getFarm() {
                return farm;
            }

            public int getStatus() {
                return status;
            }

            public int getInventory_status() {
                return inventory_status;
            }

            public double getShop_price() {
                return shop_price;
            }
        }
    }
}
