/*
 * Wraps a single farm record in data, alongside whatever ResponseBean contributes. DataBean is a
 * flat holder for the farm's profile, contacts, location, lock state and take_* fields, and links
 * to four nested types: a district detail and lists of business images, farm images and
 * certificates. All accessors store and return references as is, with no validation or copying, so
 * a list handed in stays shared with the caller. Every nested type is static and Serializable, and
 * FarmDynamicBean's NewsFarmBean extends ImageFarmBean, so changes to ImageFarmBean also reach
 * NewsFarmBean and DynamicDiscoveryBean.
 */
package com.jalretec.seller.Bean.farms;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-transient field's runtime value is
 * Serializable. The declared nested beans all are, but DataBean's Object-typed fields depend on
 * what was stored in them.
 */
public class FarmBean extends ResponseBean implements Serializable {

    /**
     * Null until setData is called, so a chain such as getData().getName() needs a null check
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a FarmBean instance. No constructor is declared,
     * so the implicit no-argument one is used and every field starts at its default until a setter
     * runs.
     */
    public static class DataBean  implements Serializable {

        private String address;
        private String association_name;
        /**
         * avatar_id and avatar_url are independent, and so are banner_id and banner_url. Nothing
         * here keeps an id and its URL in step, so setting one leaves the other unchanged.
         */
        private int avatar_id;
        private String avatar_url;
        private int banner_id;
        private String banner_url;
        private String contacts;
        private String create;
        private String create_date;
        private String desc;
        /**
         * The district is held three ways: district as a string, district_id as a string and
         * district_detail as an object. They are stored separately and can disagree, e.g. a new
         * district_id next to an old district_detail.
         */
        private String district;
        private DistrictDetailBean district_detail;
        private String district_id;
        private String email;
        private String feature;
        /**
         * good_list, main_list and username are typed Object, so callers must inspect the runtime
         * type before use. If a stored value is not Serializable, writing the bean out throws
         * NotSerializableException.
         */
        private Object good_list;
        private int id;
        /**
         * latitude and longitude are strings, while distance is an int. Nothing here converts
         * between them, so a caller doing distance maths must parse the text and handle malformed
         * input itself.
         */
        private String latitude;
        private String lock_remark;
        /**
         * lock_status and status are bare ints with no constants or range checks. Any int is
         * accepted, and 0 is also what an unset bean reports.
         */
        private int lock_status;
        private String longitude;
        private Object main_list;
        private String mobile;
        private String name;
        private int status;
        private int user_id;
        private Object username;
        /**
         * The three lists start as null, not empty, so check for null before iterating. The
         * setters keep the passed reference, so later changes to the caller's list show through
         * the getter.
         */
        private List<BusinessFarmBean> business_farm;
        private List<ImageFarmBean> image_farm;
        /**
         * These take_* strings also start as "" rather than null, matching
         * AssociationTradeAddressBean's take_* fields.
         */
        private String take_address="";
        private String take_contacts="";
        private String take_district="";
        private String take_mobile="";
        private String take_point_contacts="";
        private String take_point_mobile="";
        private String take_point_name="";
        private List<CertsFarmBean> certs_farm;

        /**
         * An int, so a fractional distance such as 2.7 cannot be held here. When unset it reads 0,
         * the same as a real distance of 0.
         */
        private int distance;

        public String getAddress() {
            return address;
        }

        public String getAssociation_name() {
            return association_name;
        }

        public int getAvatar_id() {
            return avatar_id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBanner_id() {
            return banner_id;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreate() {
            return create;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getDesc() {
            return desc;
        }

        public String getDistrict() {
            return district;
        }

        public DistrictDetailBean getDistrict_detail() {
            return district_detail;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getEmail() {
            return email;
        }

        public String getFeature() {
            return feature;
        }

        /**
         * Returns the stored reference with no cast or copy. Its type is whatever setGood_list was
         * last given, or null.
         */
        public Object getGood_list() {
            return good_list;
        }

        public int getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLock_remark() {
            return lock_remark;
        }

        public int getLock_status() {
            return lock_status;
        }

        public String getLongitude() {
            return longitude;
        }

        public Object getMain_list() {
            return main_list;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getUsername() {
            return username;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean's contents.
         */
        public List<BusinessFarmBean> getBusiness_farm() {
            return business_farm;
        }

        public List<ImageFarmBean> getImage_farm() {
            return image_farm;
        }

        public int getDistance() {
            return distance;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAssociation_name(String association_name) {
            this.association_name = association_name;
        }

        public void setAvatar_id(int avatar_id) {
            this.avatar_id = avatar_id;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * Accepts only FarmBean.DataBean.DistrictDetailBean, so an
         * AssociationTradeAddressBean.DistrictDetailBean must be converted field by field first.
         */
        public void setDistrict_detail(DistrictDetailBean district_detail) {
            this.district_detail = district_detail;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setGood_list(Object good_list) {
            this.good_list = good_list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLock_remark(String lock_remark) {
            this.lock_remark = lock_remark;
        }

        public void setLock_status(int lock_status) {
            this.lock_status = lock_status;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMain_list(Object main_list) {
            this.main_list = main_list;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        /**
         * Keeps the given list reference, and null is accepted, which puts getBusiness_farm back
         * to returning null.
         */
        public void setBusiness_farm(List<BusinessFarmBean> business_farm) {
            this.business_farm = business_farm;
        }

        public void setImage_farm(List<ImageFarmBean> image_farm) {
            this.image_farm = image_farm;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * Returns "" for a bean whose setter never ran, because of the field initializer. After
         * setTake_address(null) it returns null.
         */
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
         * Returns null if setCerts_farm was never called. Otherwise it returns the same list
         * object that was passed in.
         */
        public List<CertsFarmBean> getCerts_farm() {
            return certs_farm;
        }
        /**
         * Stores the reference as given, so the caller and this bean share one list.
         */
        public void setCerts_farm(List<CertsFarmBean> certs_farm) {
            this.certs_farm = certs_farm;
        }
        /**
         * Distinct from AssociationTradeAddressBean.DistrictDetailBean despite the shared simple
         * name, so code using both must qualify them. It holds ids and names for area, city,
         * county and province as separate strings, none checked against another.
         */
        public static class DistrictDetailBean  implements Serializable{

            private String areaCode;
            private String areaId;
            private String areaName;
            /**
             * children, page and page_size are Object-typed and are not read anywhere in this
             * class. Serializing this bean requires that whatever they hold be Serializable.
             */
            private Object children;
            private String cityId;
            private String cityName;
            private String countyId;
            private String countyName;
            /**
             * lat and lon stay as text: "30.25" is kept verbatim and never parsed, so no numeric
             * range is enforced.
             */
            private String lat;
            private String level;
            private String lon;
            private Object page;
            private Object page_size;
            private String parentId;
            private String pinYin;
            private String prePinYin;
            private String provinceId;
            private String provinceName;
            private String remark;
            private String simpleName;
            private String simplePy;
            private String wholeName;
            private String zipCode;

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            /**
             * Returns the raw Object stored by setChildren, so callers must check its type before
             * iterating it as a collection.
             */
            public Object getChildren() {
                return children;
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

            public Object getPage() {
                return page;
            }

            public Object getPage_size() {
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

            /**
             * Kept as a String, so leading zeros in a value such as "01234" survive, which an int
             * would drop.
             */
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

            public void setChildren(Object children) {
                this.children = children;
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

            public void setPage(Object page) {
                this.page = page;
            }

            public void setPage_size(Object page_size) {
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
        }

        /**
         * BusinessFarmBean and ImageFarmBean declare the same six fields but are unrelated
         * classes. An instance of one cannot be used where the other is expected, and converting
         * means copying each field.
         */
        public static class BusinessFarmBean implements Serializable{

            private String create;
            private int id;
            private String image;
            private String name;
            /**
             * size is an int, so it cannot go past Integer.MAX_VALUE (2147483647). When unset it
             * reads 0.
             */
            private int size;
            private int user_id;

            public String getCreate() {
                return create;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getSize() {
                return size;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Superclass of FarmDynamicBean.DataBean.ListBean.NewsFarmBean and, through it, of
         * DynamicDiscoveryBean. Adding, renaming or retyping a field here changes both subclasses
         * and their serialized form.
         */
        public static class ImageFarmBean implements Serializable{

            private String create;
            private int id;
            private String image;
            private String name;
            private int size;
            private int user_id;

            public String getCreate() {
                return create;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getSize() {
                return size;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
        /**
         * Holds one certificate entry. cert_type, farm and image_id are bare ints stored as given,
         * and nothing here matches farm to a DataBean id or image_id to image.
         */
        public static class CertsFarmBean implements Serializable{

            private int cert_type;
            private String create;
            private int farm;
            private int id;
            private String image;
            private int image_id;

            /**
             * Returns the int as stored, and 0 when the setter never ran. No set of allowed values
             * is defined here.
             */
            public int getCert_type() {
                return cert_type;
            }

            public String getCreate() {
                return create;
            }

            public int getFarm() {
                return farm;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            /**
             * image_id and image are independent: setImage_id does not touch image, so the two can
             * point at different things after a partial update.
             */
            public int getImage_id() {
                return image_id;
            }

            public void setCert_type(int cert_type) {
                this.cert_type = cert_type;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setFarm(int farm) {
                this.farm = farm;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Any int is accepted, including negatives and 0.
             */
            public void setImage_id(int image_id) {
                this.image_id = image_id;
            }
        }
    }
}
