/*
 * Holds one shipment-tracking response: the express company, tracking number and order number,
 * plus a list of tracking steps, each a description with a time string. Unlike the list-based
 * order beans, data here is a single object.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取物流信息
 */
public class OrderExpressBean extends ResponseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String expressCompany;
        private String expressNo;
        private String orderNo;
        /**
         * Null until set; steps keep whatever order the setter receives, as nothing here sorts
         * them by expressTime.
         */
        private List<ExpressDetailBean> expressDetail;

        public String getExpressCompany() {
            return expressCompany;
        }

        public List<ExpressDetailBean> getExpressDetail() {
            return expressDetail;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressDetail(List<ExpressDetailBean> expressDetail) {
            this.expressDetail = expressDetail;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public static class ExpressDetailBean implements Serializable {

            private String expressDesc;
            /**
             * Kept as a string, so any formatting or parsing of the time falls to the caller.
             */
            private String expressTime;

            public String getExpressDesc() {
                return expressDesc;
            }

            public String getExpressTime() {
                return expressTime;
            }

            public void setExpressDesc(String expressDesc) {
                this.expressDesc = expressDesc;
            }

            public void setExpressTime(String expressTime) {
                this.expressTime = expressTime;
            }
        }
    }
}
