/*
 * Serializable response holder with a string status, a data object and a list of error messages.
 */
package com.jalretec.seller.Bean;

import java.io.Serializable;
import java.util.List;

public class SuccessBean implements Serializable{
    private String status;
    private DataBean data;
    private List<MessageInfo> message;
   public List<MessageInfo> getMessage() {
        return message;
    }

    public void setMessage(List<MessageInfo> message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no fields, so it carries no values.
     */
    public static class DataBean implements Serializable{
    }

    public static class MessageInfo implements Serializable{
        /**
         * Starts as an empty string rather than null, so getErrors gives a non-null value until it
         * is set otherwise.
         */
        public   String errors="";

        public String getErrors() {
            return errors;
        }

        public void setErrors(String errors) {
            this.errors = errors;
        }
    }
}
