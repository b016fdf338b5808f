/*
 * Serializable response envelope. data starts as an empty PageListBean and status as an empty
 * string, so neither getter returns null until a setter stores null.
 */
package com.jalretec.seller.Bean;

import java.io.Serializable;

public class ResponseBean implements Serializable {
    private PageListBean data = new PageListBean();
    private Object message ;
    private String status = "" ;

    public PageListBean getData() { return data; }

    public Object getMessage() { return message; }

    public String getStatus() { return status; }

    public void setData(PageListBean data) { this.data = data; }

    public void setMessage(Object message) { this.message = message;}

    public void setStatus(String status) { this.status = status;}
}
