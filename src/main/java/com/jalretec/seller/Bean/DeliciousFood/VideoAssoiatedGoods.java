/*
 * Models a response whose payload wraps a list of goods entries, adding a data field to the shared
 * status envelope. DataBean holds only that list, and ListBean holds the properties of one good.
 * None of the nested classes is Serializable or Parcelable, and every accessor only reads or
 * stores a field, with no copying or checks.
 */
package com.jalretec.seller.Bean.DeliciousFood;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.util.List;

public class VideoAssoiatedGoods extends ResponseBean {


    /**
     * Payload, null until setData assigns it; the nested DataBean named here is this class's own,
     * hiding the empty DataBean declared in ResponseBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the goods list; the field is null until setList runs, so callers need a null check
     * before iterating.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so changes made by the caller affect this object.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's reference, not a copy.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One good in the list. It shares most field names with FoodsContent's RecommendBean, but
         * code that converts between the two must handle ship_price as an int here and a double
         * there.
         */
        public static class ListBean {

            private String feature_desc;
            private String update;
            private String name;
            private int inventory_status;
            private int status;
            private String character;
            private int trade_address;
            private double shop_price;
            private int id;
            private int farm;
            private String feature;
            private String code;
            private int category_id;
            /**
             * Boolean flags, including the four step flags, read false until set.
             */
            private boolean isship;
            private int inventory_nums;
            private String feature_point;
            private String desc;
            private String pick_date;
            private String nature;
            private int lock_status;
            private String characterImage;
            private boolean step1;
            private boolean step2;
            private boolean step3;
            private boolean step4;
            private String brief_desc;
            /**
             * Held as an int, so only whole numbers fit, while shop_price stays a double.
             */
            private int ship_price;
            private String create;
            private boolean ispickup;
            /**
             * Both lists stay null until their setters run.
             */
            private List<String> images;
            private List<String> category;

            public String getFeature_desc() {
                return feature_desc;
            }

            public String getUpdate() {
                return update;
            }

            public String getName() {
                return name;
            }

            public int getInventory_status() {
                return inventory_status;
            }

            public int getStatus() {
                return status;
            }

            public String getCharacter() {
                return character;
            }

            public int getTrade_address() {
                return trade_address;
            }

            public double getShop_price() {
                return shop_price;
            }

            public int getId() {
                return id;
            }

            public int getFarm() {
                return farm;
            }

            public String getFeature() {
                return feature;
            }

            public String getCode() {
                return code;
            }

            public int getCategory_id() {
                return category_id;
            }

            /**
             * The is-prefix is applied to the field name as it stands, hence isIsship and
             * isIspickup.
             */
            public boolean isIsship() {
                return isship;
            }

            public int getInventory_nums() {
                return inventory_nums;
            }

            public String getFeature_point() {
                return feature_point;
            }

            public String getDesc() {
                return desc;
            }

            public String getPick_date() {
                return pick_date;
            }

            public String getNature() {
                return nature;
            }

            public int getLock_status() {
                return lock_status;
            }

            public String getCharacterImage() {
                return characterImage;
            }

            public boolean isStep1() {
                return step1;
            }

            public boolean isStep2() {
                return step2;
            }

            public boolean isStep3() {
                return step3;
            }

            public boolean isStep4() {
                return step4;
            }

            public String getBrief_desc() {
                return brief_desc;
            }

            /**
             * Returns the int field, so callers doing price arithmetic with shop_price mix int and
             * double.
             */
            public int getShip_price() {
                return ship_price;
            }

            public String getCreate() {
                return create;
            }

            public boolean isIspickup() {
                return ispickup;
            }

            /**
             * Returns the stored list itself rather than a copy, and likewise for getCategory.
             */
            public List<String> getImages() {
                return images;
            }

            public List<String> getCategory() {
                return category;
            }

            /**
             * Setters assign as given, with no null or range checks; list arguments are stored by
             * reference.
             */
            public void setFeature_desc(String feature_desc) {
                this.feature_desc = feature_desc;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setInventory_status(int inventory_status) {
                this.inventory_status = inventory_status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCharacter(String character) {
                this.character = character;
            }

            public void setTrade_address(int trade_address) {
                this.trade_address = trade_address;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setFarm(int farm) {
                this.farm = farm;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setIsship(boolean isship) {
                this.isship = isship;
            }

            public void setInventory_nums(int inventory_nums) {
                this.inventory_nums = inventory_nums;
            }

            public void setFeature_point(String feature_point) {
                this.feature_point = feature_point;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setPick_date(String pick_date) {
                this.pick_date = pick_date;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public void setCharacterImage(String characterImage) {
                this.characterImage = characterImage;
            }

            public void setStep1(boolean step1) {
                this.step1 = step1;
            }

            public void setStep2(boolean step2) {
                this.step2 = step2;
            }

            public void setStep3(boolean step3) {
                this.step3 = step3;
            }

            public void setStep4(boolean step4) {
                this.step4 = step4;
            }

            public void setBrief_desc(String brief_desc) {
                this.brief_desc = brief_desc;
            }

            /**
             * Accepts an int, matching the field's type.
             */
            public void setShip_price(int ship_price) {
                this.ship_price = ship_price;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setIspickup(boolean ispickup) {
                this.ispickup = ispickup;
            }

            /**
             * Keeps the caller's list; later edits by the caller show through this object.
             */
            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setCategory(List<String> category) {
                this.category = category;
            }
        }
    }
}
