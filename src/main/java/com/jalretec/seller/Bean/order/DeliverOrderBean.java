/*
 * Deserialized logistics-tracking response: ResponseBean's status plus data, which names the
 * courier and lists the tracking entries, each a description and a time string. The courier level
 * is DataBeanX and the entry level is DataBean, and both fields are named data, so reaching the
 * entries takes getData().getData().
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 物流轨迹返回数据(getDeliverOrder)
 * {status, data:{expTextName, data:[{context, time}]}}
 */
public class DeliverOrderBean extends ResponseBean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * 快递公司名称 + 物流轨迹列表
     */
    public static class DataBeanX implements Serializable {

        private String expTextName;
        private List<DataBean> data;

        public String getExpTextName() {
            return expTextName;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条物流轨迹: 描述 + 时间
         */
        public static class DataBean implements Serializable {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
