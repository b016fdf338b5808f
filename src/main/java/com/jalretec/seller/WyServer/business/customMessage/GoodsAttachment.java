/*
 * Carries a goods card inside an instant message and also serves as the SDK's parser for it. parse
 * reads goods_url, goods_name, goods_price and goods_id from the JSON content into a new instance,
 * and toJson writes the same four keys from the fields, so an attachment survives the round trip.
 * The getters feed the chat row that displays the card.
 */
package com.jalretec.seller.WyServer.business.customMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class GoodsAttachment implements MsgAttachment, MsgAttachmentParser {

    private static final String KEY_ID = "goods_id";
    private static final String KEY_NAME = "goods_name";
    private static final String KEY_PATH = "path";
private static final String KEY_SIZE = "size";
private static final String KEY_PRICE = "goods_price";
    private static final String KEY_URL = "goods_url";
    /**
     * Goods id, 0 when the JSON lacks goods_id, because fastjson's getIntValue returns 0 for a
     * missing key.
     */
    private int id;
    /**
     * Holds the goods name, read from and written to goods_name.
     */
    private String info;
    private String url;
    private String price;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return url;
    }

    public String getInfo() {
        return info;
    }
    public String getPrice() {
        return price;
    }

    @Override
    public MsgAttachment parse(String content) {
        // A fresh object is filled, so this parser instance's own fields are left untouched.
        GoodsAttachment attachment = new GoodsAttachment();
        JSONObject object= JSON.parseObject(content);
        // getString yields null for a missing key, and that null is stored as it is.
        String url=object.getString(KEY_URL);
        String info=object.getString(KEY_NAME);
        String price=object.getString(KEY_PRICE);
        int id=object.getIntValue(KEY_ID);
        attachment.setImgUrl(url);
        attachment.setInfo(info);
        attachment.setPrice(price);
        attachment.setId(id);
        return attachment;  }

    public void setId(int id) {
                this.id = id;
    }
                public void setImgUrl(String url) {
                this.url = url;
    }
                public void setInfo(String info) {
                this.info = info;
    }
                public void setPrice(String price) {
                this.price = price;
    }
    @Override
    public String toJson(boolean send) {
                // Writes the keys parse reads, e.g. id 12 becomes "goods_id":12 and is read back
                // as 12.
                JSONObject object = new JSONObject();
                object.put(KEY_URL,url);
                object.put(KEY_NAME,info);
                object.put(KEY_PRICE,price);
                object.put(KEY_ID,id);
        return object.toJSONString();
    }
}
