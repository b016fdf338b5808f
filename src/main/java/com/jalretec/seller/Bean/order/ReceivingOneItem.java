/*
 * Holds a single delivery address with the same address fields as the list form plus a user id,
 * and a richer district detail carrying names and ids for province, city and county, codes, pinyin
 * forms, coordinates, paging values and a list of children. None of its classes implement
 * Parcelable or Serializable, so an instance cannot be put in an Intent as it stands; values are
 * exposed only through getters and setters.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.util.List;

/**
 * 获取一条即可收货地址数据
 */
public class ReceivingOneItem extends ResponseBean {
    /**
     * A single object rather than a list; null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A separate class from Receiving.DataBean even though the shared fields have the same names;
     * values must be copied field by field to move between them.
     */
    public static class DataBean {

        private String address;
        private String contacts;
        private String create;
        private String district;
        /**
         * Refers to this file's own DistrictDetailBean, not the Parcelable one in Receiving, so
         * the two cannot be assigned to each other.
         */
        private DistrictDetailBean district_detail;
        private int id;
        private boolean is_default;
        private String mobile;
        /**
         * Present only in this single-address form; the list form in Receiving has no such field.
         */
        private int user_id;

        public String getAddress() {
            return address;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreate() {
            return create;
        }

        public String getDistrict() {
            return district;
        }

        public DistrictDetailBean getDistrict_detail() {
            return district_detail;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Named isIs_default because the field is is_default; a boolean left unset reads false.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_detail(DistrictDetailBean district_detail) {
            this.district_detail = district_detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Superset of Receiving's district detail: it adds names beside the ids, county fields,
         * area and zip codes, pinyin forms, a remark, paging values and children. The shared
         * fields (areaId, areaName, provinceId, cityId, parentId, level, lon, lat, wholeName) are
         * strings in both, so copying them across needs no conversion.
         */
        public static class DistrictDetailBean {

            private String areaCode;
            private String areaId;
            private String areaName;
            private String cityId;
            private String cityName;
            private String countyId;
            private String countyName;
            private String lat;
            private String level;
            private String lon;
            /**
             * page and page_size are plain ints, so they read 0 when never set rather than null.
             */
            private int page;
            private int page_size;
            private String parentId;
            /**
             * pinYin, prePinYin and simplePy are separate strings; nothing here derives one from
             * another or from areaName.
             */
            private String pinYin;
            private String prePinYin;
            private String provinceId;
            private String provinceName;
            private String remark;
            private String simpleName;
            private String simplePy;
            private String wholeName;
            /**
             * areaCode and zipCode are strings, so any leading zeros are kept as given.
             */
            private String zipCode;
            /**
             * Element type is left as a wildcard, so callers get List<?> back and must cast
             * elements themselves; this is the only use of the List import.
             */
            private List<?> children;

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }

            public String getLat() {
                return lat;
            }

            public String getLevel() {
                return level;
            }

            public String getLon() {
                return lon;
            }

            public int getPage() {
                return page;
            }

            public int getPage_size() {
                return page_size;
            }

            public String getParentId() {
                return parentId;
            }

            public String getPinYin() {
                return pinYin;
            }

            public String getPrePinYin() {
                return prePinYin;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRemark() {
                return remark;
            }

            public String getSimpleName() {
                return simpleName;
            }

            public String getSimplePy() {
                return simplePy;
            }

            public String getWholeName() {
                return wholeName;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setPage_size(int page_size) {
                this.page_size = page_size;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setPinYin(String pinYin) {
                this.pinYin = pinYin;
            }

            public void setPrePinYin(String prePinYin) {
                this.prePinYin = prePinYin;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSimpleName(String simpleName) {
                this.simpleName = simpleName;
            }

            public void setSimplePy(String simplePy) {
                this.simplePy = simplePy;
            }

            public void setWholeName(String wholeName) {
                this.wholeName = wholeName;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            /**
             * Returns the stored list itself, not a copy, so removals a caller makes are seen by
             * this object; null until setChildren is called.
             */
            public List<?> getChildren() {
                return children;
            }

            /**
             * Accepts a list of any element type and keeps the reference as given.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }
        }
    }
}
