/*
 * Holds one address record as plain mutable state: contact and location strings, an int id and
 * association, a district kept both as an untyped Object and as a typed DistrictDetailBean, and
 * seven take_* strings. Every accessor reads or writes exactly one field, with no checks,
 * conversion or copying, so whatever is stored is returned unchanged. The class and its nested
 * DistrictDetailBean are Serializable, so an instance can be written out as a whole graph. No
 * serialVersionUID is declared, so the default one is computed from the class shape, and adding or
 * removing a field stops older serialized copies from being read back.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;

public class AssociationTradeAddressBean implements Serializable{

    private String address;
    /**
     * The int fields start at 0 when never set, so an id or association of 0 looks the same as a
     * missing value.
     */
    private int association;
    private String contacts;
    private String create;
    private String desc;
    /**
     * Typed Object, so any value may be stored, and callers must test the runtime type and cast
     * before use. For Java serialization to succeed, the stored object must itself be
     * Serializable: a String works, but a bare new Object() throws NotSerializableException.
     */
    private Object district;
    /**
     * This is AssociationTradeAddressBean.DistrictDetailBean. It is a different class from
     * FarmBean.DataBean.DistrictDetailBean and has fewer fields, so the two cannot be assigned to
     * each other.
     */
    private DistrictDetailBean district_detail;
    private int id;
    private String mobile;
    private String name;
    private String phone;
    /**
     * The take_* strings start as "" rather than null, so their getters return "" on a freshly
     * built bean.
     */
    private String take_address="";
    private String take_contacts="";
    private String take_district="";
    private String take_mobile="";
    private String take_point_contacts="";
    private String take_point_mobile="";
    private String take_point_name="";

    public String getAddress() {
        return address;
    }

    public int getAssociation() {
        return association;
    }

    /**
     * The contact fields (contacts, mobile, phone) are separate strings with no format check, so
     * any text, including null, is stored as given.
     */
    public String getContacts() {
        return contacts;
    }

    public String getCreate() {
        return create;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the exact reference passed to setDistrict, with no cast, so the caller decides how
     * to read it.
     */
    public Object getDistrict() {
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

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTake_address() {
        return take_address;
    }

    public String getTake_contacts() {
        return take_contacts;
    }

    public String getTake_district() {
        return take_district;
    }

    public String getTake_mobile() {
        return take_mobile;
    }

    public String getTake_point_contacts() {
        return take_point_contacts;
    }

    public String getTake_point_mobile() {
        return take_point_mobile;
    }

    public String getTake_point_name() {
        return take_point_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssociation(int association) {
        this.association = association;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(Object district) {
        this.district = district;
    }

    public void setDistrict_detail(DistrictDetailBean district_detail) {
        this.district_detail = district_detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null here replaces the "" default, and getTake_address then returns null, so callers
     * cannot rely on a non-null value once any setter has run.
     */
    public void setTake_address(String take_address) {
        this.take_address = take_address;
    }

    public void setTake_contacts(String take_contacts) {
        this.take_contacts = take_contacts;
    }

    public void setTake_district(String take_district) {
        this.take_district = take_district;
    }

    public void setTake_mobile(String take_mobile) {
        this.take_mobile = take_mobile;
    }

    public void setTake_point_contacts(String take_point_contacts) {
        this.take_point_contacts = take_point_contacts;
    }

    public void setTake_point_mobile(String take_point_mobile) {
        this.take_point_mobile = take_point_mobile;
    }

    public void setTake_point_name(String take_point_name) {
        this.take_point_name = take_point_name;
    }

    /**
     * Static nested, so it can be created without an outer instance. Being Serializable lets it be
     * written out along with the enclosing bean.
     */
    public static class DistrictDetailBean implements Serializable{

        private String areaId;
        private String areaName;
        private String cityId;
        private String lat;
        private String level;
        private String lon;
        private String parentId;
        private String provinceId;
        private String wholeName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityId() {
            return cityId;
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

        public String getParentId() {
            return parentId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getWholeName() {
            return wholeName;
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

        /**
         * lat and lon stay as text: "30.25" is kept verbatim, nothing parses it, and malformed
         * values such as "abc" are accepted just the same.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setWholeName(String wholeName) {
            this.wholeName = wholeName;
        }
    }
}
