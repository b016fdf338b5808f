/*
 * One comment on a farm post: the author's id, name and avatar, the creation time, the body and an
 * optional reply target. It is mutable through plain getters and setters, and Serializable.
 * FarmNewsCommentResponseBean wraps one of these as its data.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;

/**
 * 功能 : 动态的一条评论; reply_name 不为空时表示回复了该用户
 */
public class FarmNewsCommentBean implements Serializable {

    private int id;
    private int userId;
    private String username;
    private String avatar;
    /**
     * The creation time is kept as a String; this class does no date parsing or formatting.
     */
    private String create;
    private String content;
    private String reply_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }
}
