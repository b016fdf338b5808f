/*
 * Carries a list of express-company records, each with names, contact and link fields, a status,
 * timestamps, pinyin strings and a selection flag. Records implement Parcelable so they can be put
 * in an Intent or Bundle, while the outer response is Serializable. The parcel constructor and
 * writeToParcel must stay in lockstep: they write and read the same thirteen values in the same
 * order.
 */
package com.jalretec.seller.Bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 快递信息返回数据
 */
public class ExpressInfoBean extends ResponseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * Required by Parcelable; the system calls createFromParcel to rebuild one record and
         * newArray when unparceling an array of records.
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
        private String create;
        private String expName;
        private int id;
        private String imgUrl;
        private String phone;
        private String simpleName;
        private int status;
        private String url;
        private String note;
        private String update_time;
        /**
         * Starts false for records built with the no-arg constructor; it is written into the
         * parcel too, so a selection travels with the record.
         */
        private boolean isChecked = false;
        /**
         * PinYin and FirstPinYin keep their capitalised names as they stand; their setters assign
         * them without this because the parameter names differ in case.
         */
        private String PinYin;
        private String FirstPinYin;

        /**
         * Kept alongside the parcel constructor, since declaring that constructor removes the
         * implicit no-arg one.
         */
        public DataBean(){
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, which is not declaration
         * order: simpleName first, then expName, and so on. Swapping two reads of the same type
         * would silently put, say, the express name into simpleName, and a new field must be added
         * at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            simpleName = in.readString();
            expName = in.readString();
            imgUrl = in.readString();
            phone = in.readString();
            url = in.readString();
            note = in.readString();
            status = in.readInt();
            create = in.readString();
            update_time = in.readString();
            // The boolean was written as one byte, 1 for true and 0 for false, so any non-zero
            // byte reads back as true.
            isChecked = in.readByte() != 0;
            id = in.readInt();
            PinYin = in.readString();
            FirstPinYin = in.readString();
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getCreate() {
            return create;
        }

        public String getExpName() {
            return expName;
        }

        public String getFirstPinYin() {
            return FirstPinYin;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNote() {
            return note;
        }

        public String getPhone() {
            return phone;
        }

        public String getPinYin() {
            return PinYin;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUrl() {
            return url;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setExpName(String expName) {
            this.expName = expName;
        }

        public void setFirstPinYin(String firstPinYin) {
            FirstPinYin = firstPinYin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPinYin(String pinYin) {
            PinYin = pinYin;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Mirror of the parcel constructor; flags is unused because every value is a primitive or
         * a String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(simpleName);
            dest.writeString(expName);
            dest.writeString(imgUrl);
            dest.writeString(phone);
            dest.writeString(url);
            dest.writeString(note);
            dest.writeInt(status);
            dest.writeString(create);
            dest.writeString(update_time);
            dest.writeByte((byte) (isChecked ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(PinYin);
            dest.writeString(FirstPinYin);
        }
    }
}
