/*
 * Carries a product card as a custom message attachment. It holds seven string fields that toJson
 * writes under fixed JSON keys and parse reads back under the same keys. parse acts as a factory:
 * it builds and returns a fresh instance from the JSON text and leaves the object it is called on
 * unchanged.
 */
package com.jalretec.seller.WyServer.business.customMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class ActionAttachment implements MsgAttachment, MsgAttachmentParser {
    /**
     * These key names form the stored JSON layout; renaming one makes parse miss values written
     * under the old name.
     */
    private static final String KEY_IMG = "action_img";
    private static final String KEY_TYPE = "jump_type";
    private static final String KEY_ID = "id";
    private static final String KEY_CONTENT = "action_content";
    private static final String KEY_TIME = "action_time";
    private static final String KEY_TITLE = "action_title";
    private static final String KEY_PRICE = "action_price";

    private String id;
    private String title;
    private String price;
    private String imgUrl;
    private String type;
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }


    @Override
    public MsgAttachment parse(String content) {
        ActionAttachment actionAttachment = new ActionAttachment();
        // fastjson's getString returns null for a missing key, so an absent field leaves the
        // matching property null instead of failing.
        JSONObject object = JSON.parseObject(content);
        String type = object.getString(KEY_TYPE);
        String imgUrl = object.getString(KEY_IMG);
        String contents = object.getString(KEY_CONTENT);
        String times = object.getString(KEY_TIME);
        String id = object.getString(KEY_ID);
        String title = object.getString(KEY_TITLE);
        String price = object.getString(KEY_PRICE);
        actionAttachment.setImgUrl(imgUrl);
        actionAttachment.setContent(contents);
        actionAttachment.setTime(times);
        actionAttachment.setId(id);
        actionAttachment.setType(type);
        actionAttachment.setTitle(title);
        actionAttachment.setPrice(price);
        return actionAttachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_ID, id);
        object.put(KEY_TYPE, type);
        object.put(KEY_IMG, imgUrl);
        object.put(KEY_CONTENT, content);
        object.put(KEY_TIME, time);
        object.put(KEY_TITLE, title);
        object.put(KEY_PRICE, price);
        // fastjson leaves null values out of toJSONString by default, so unset fields do not
        // appear in the output.
        return object.toJSONString();
    }
}
