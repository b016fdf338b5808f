/*
 * Mutable holder for one system notice, with plain getters and setters for each field. Every field
 * is a String, jump_type included, so the "1" test described in the class comment compares text,
 * not numbers.
 */
package com.jalretec.seller.Bean.Notice;

/**
 * 功能 : 系统通知(由云信消息的自定义附件转换而来); jump_type 为 "1" 时跳转订单详情, 否则跳转售后详情
 */
public class Notice {

    private String id;
    private String title;
    private String content;
    private String img;
    private String time;
    private String jump_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
}
