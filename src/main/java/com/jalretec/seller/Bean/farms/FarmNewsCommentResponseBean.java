/*
 * Response to posting a comment: an int status plus the new FarmNewsCommentBean as data, with
 * plain getters and setters. It does not extend ResponseBean and has no message field.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;

/**
 * 功能 : 发表评论的返回, data 为新建的评论
 */
public class FarmNewsCommentResponseBean implements Serializable {

    private int status;
    private FarmNewsCommentBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FarmNewsCommentBean getData() {
        return data;
    }

    public void setData(FarmNewsCommentBean data) {
        this.data = data;
    }
}
