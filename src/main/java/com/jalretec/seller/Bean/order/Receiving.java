/*
 * Holds a list of saved delivery addresses, each with contact name, mobile, address text, a
 * default flag, a creation string, a district string, a nested district-detail object and a
 * selection flag. Both the address and its district detail implement Parcelable so an address can
 * be handed between screens, the outer address parceling the detail inside its own data. Reading
 * and writing must follow the same field order at both levels, and the nested object must be
 * written and read at the same position.
 */
package com.jalretec.seller.Bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.util.List;

/**
 * 收货地址bean
 */
public class Receiving extends ResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * Entry point the system uses to rebuild addresses from a parcel, one at a time or as
         * arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        private int id;
        private DistrictDetailBean district_detail;
        private String address;
        private String contacts;
        private String mobile;
        /**
         * The getter is named isIs_default because the field itself is called is_default.
         */
        private boolean is_default;
        private String create;
        private String district;
        /**
         * Selection state kept with the address and carried through the parcel, independent of
         * is_default.
         */
        private boolean isSelect;

        public DataBean() {
        }

        /**
         * Reads id, then the nested district detail, then strings and flags, in the same order
         * writeToParcel writes them; for example the byte for is_default sits between mobile and
         * create, so moving either line shifts every field after it.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            // Passing DistrictDetailBean's class loader lets the parcel find the nested class when
            // rebuilding it; a null written on the other side comes back as null.
            district_detail = in.readParcelable(DistrictDetailBean.class.getClassLoader());
            address = in.readString();
            contacts = in.readString();
            mobile = in.readString();
            // Booleans travel as single bytes; any non-zero value reads back as true.
            is_default = in.readByte() != 0;
            create = in.readString();
            district = in.readString();
            isSelect = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Returns 0: neither this class nor the nested detail writes file descriptors.
            return 0;
        }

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

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isSelect() {
            return isSelect;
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

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Field order here defines the parcel layout the constructor above reads; flags is passed
         * on to the nested writeParcelable so it sees the same write context.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            // Writes the detail's class name followed by its own fields, so the district detail
            // can be null without shifting the fields after it.
            dest.writeParcelable(district_detail, flags);
            dest.writeString(address);
            dest.writeString(contacts);
            dest.writeString(mobile);
            dest.writeByte((byte) (is_default ? 1 : 0));
            dest.writeString(create);
            dest.writeString(district);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        /**
         * District detail for one address: area, province, city and parent ids, a level, longitude
         * and latitude, and a whole name, all kept as strings.
         */
        public static class DistrictDetailBean implements Parcelable {

            /**
             * Found by readParcelable in the outer address, and used by the system for parcels
             * holding district details alone.
             */
            public static final Creator<DistrictDetailBean> CREATOR = new Creator<DistrictDetailBean>() {
                @Override
                public DistrictDetailBean createFromParcel(Parcel in) {
                    return new DistrictDetailBean(in);
                }

                @Override
                public DistrictDetailBean[] newArray(int size) {
                    return new DistrictDetailBean[size];
                }
            };
            private String areaId;
            private String areaName;
            private String provinceId;
            private String cityId;
            private String parentId;
            private String level;
            /**
             * Coordinates stay strings, so callers convert them before any numeric use; a null
             * survives the parcel as null.
             */
            private String lon;
            private String lat;
            private String wholeName;

            public DistrictDetailBean() {
            }

            /**
             * Reads the nine strings in the order writeToParcel below writes them, areaId first
             * and wholeName last.
             */
            protected DistrictDetailBean(Parcel in) {
                areaId = in.readString();
                areaName = in.readString();
                provinceId = in.readString();
                cityId = in.readString();
                parentId = in.readString();
                level = in.readString();
                lon = in.readString();
                lat = in.readString();
                wholeName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(areaId);
                dest.writeString(areaName);
                dest.writeString(provinceId);
                dest.writeString(cityId);
                dest.writeString(parentId);
                dest.writeString(level);
                dest.writeString(lon);
                dest.writeString(lat);
                dest.writeString(wholeName);
            }
        }
    }
}
