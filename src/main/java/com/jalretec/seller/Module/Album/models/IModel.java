package com.jalretec.seller.Module.Album.models;

import com.jalretec.seller.CallBack.StringCallBack;

import java.util.Map;

/**
 * 功能 : 农场动态的数据接口
 */
public interface IModel {

    /**
     * 发表评论或回复, 参数: content, farm_new, reply
     */
    void postFarmnewsComment(Map<String, String> params, StringCallBack callBack);
}
