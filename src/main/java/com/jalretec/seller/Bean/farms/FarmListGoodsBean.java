/*
 * One farm goods item offered for linking to a post. Its fields come from the server, except
 * selected, which is kept only on the device. Every field has a plain getter and setter. The class
 * is Serializable, so a list of these can be passed as an extra with each item's selected state
 * included.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;

/**
 * 功能 : 发布动态时可关联的农场商品; selected 只在本地记录是否选中
 */
public class FarmListGoodsBean implements Serializable {

    private int id;
    private String name;
    private String characterImage;
    /**
     * The price is held as a String, unlike GoodsSpListBean's double shop_price, so no number
     * parsing happens in this class.
     */
    private String shop_price;
    private int inventory_nums;
    private int saleNums;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharacterImage() {
        return characterImage;
    }

    public void setCharacterImage(String characterImage) {
        this.characterImage = characterImage;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public int getInventory_nums() {
        return inventory_nums;
    }

    public void setInventory_nums(int inventory_nums) {
        this.inventory_nums = inventory_nums;
    }

    public int getSaleNums() {
        return saleNums;
    }

    public void setSaleNums(int saleNums) {
        this.saleNums = saleNums;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
