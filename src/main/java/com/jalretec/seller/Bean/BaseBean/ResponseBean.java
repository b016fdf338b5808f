/*
 * Common envelope that the response classes extend: a long time value, an int status and a list of
 * message objects that each carry one errors string. Subclasses add a data field of their own
 * nested DataBean type, which hides the empty DataBean declared here.
 */
package com.jalretec.seller.Bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ResponseBean implements Serializable {

    protected long date;//接口返回时间
    private List<MessageBean> message;
    protected int status;//返回状态

    public long getDate() {
        return date;
    }

    public List<MessageBean> getMessage() {
        return message;
    }



    public int getStatus() {
        return status;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public static class MessageBean {

        private String errors;

        public String getErrors() {
            return errors;
        }

        public void setErrors(String errors) {
            this.errors = errors;
        }
    }

    public static class DataBean {
    }
}
