/*
 * Holds the response for a new-order check: a list of entries, each pairing an order status with a
 * count of orders and a flag for whether any of them are new, added to whatever ResponseBean
 * already carries.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 新订单数
 */
public class CheckNewsOrderBean extends ResponseBean implements Serializable {


    /**
     * Null until setData is called; nothing here defaults it to an empty list, so callers check
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 新订单数
         */
        private int count;
        /**
         * 是否有新单(true：有，false：没有)
         */
        private boolean has_new;
        /**
         * 订单状态
         */
        private int status;

        public int getCount() {
            return count;
        }

        public int getStatus() {
            return status;
        }

        public boolean isHas_new() {
            return has_new;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHas_new(boolean has_new) {
            this.has_new = has_new;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
