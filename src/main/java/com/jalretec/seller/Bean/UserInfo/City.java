package com.jalretec.seller.Bean.UserInfo;

/**
 * 功能 : 地址选择器的城市, parentId 为所属省份的 areaId
 */
public class City extends chihane.jdaddressselector.model.City {

    public String areaId;
    public String parentId;
}
