package com.jalretec.seller.Bean.UserInfo;

/**
 * 功能 : 地址选择器的区县, parentId 为所属城市的 areaId
 */
public class County extends chihane.jdaddressselector.model.County {

    public String areaId;
    public String parentId;
}
