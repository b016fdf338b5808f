package com.jalretec.seller.Bean.UserInfo;

/**
 * 功能 : 地址选择器的省份, areaId 为地区编号
 */
public class Province extends chihane.jdaddressselector.model.Province {

    public String areaId;
}
