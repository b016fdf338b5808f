/*
 * Deserialized upload-token response: ResponseBean's status and message, plus data.token, the
 * Qiniu upload token string. Getters and setters are plain field access.
 */
package com.jalretec.seller.Bean.farms;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

/**
 * 功能 : 七牛上传 token
 */
public class QiniuToken extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
