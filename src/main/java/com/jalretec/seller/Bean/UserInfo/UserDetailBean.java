/*
 * Holds a user-detail response: a status code, an untyped message, and a DataBean that groups
 * three optional records (a farmer's personal details, company details and association details).
 * The three inner records implement Android's Parcelable, so each can be passed on its own through
 * an Intent or Bundle. The outer class and DataBean do not, so they cannot be parcelled as a
 * whole. Each Parcelable record writes its fields in writeToParcel and reads them back in its
 * Parcel constructor, and both must use the same fixed order.
 */
package com.jalretec.seller.Bean.UserInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level wrapper whose fields are filled only through setters in this code; every getter
 * returns exactly what was last set, or the Java default (0 or null) if nothing was set.
 */
public class UserDetailBean {

    /**
     * Plain int that stays 0 until setStatus is called; nothing here gives meaning to particular
     * values, so callers decide what counts as success.
     */
    private int status;
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * casting, and it is null until set.
     */
    private Object message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null when setData was never called, so chained calls such as
     * getData().getFarmerDetail() need a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Groups the three detail records; each reference is set on its own and may be null
     * independently of the others, and this holder has no Parcelable support of its own.
     */
    public static class DataBean {

        private FarmerDetailBean farmerDetail;
        private FarmerCompanyDetailBean farmerCompanyDetail;
        private FarmerAssociationBean farmerAssociation;

        public FarmerDetailBean getFarmerDetail() {
            return farmerDetail;
        }

        public void setFarmerDetail(FarmerDetailBean farmerDetail) {
            this.farmerDetail = farmerDetail;
        }

        public FarmerCompanyDetailBean getFarmerCompanyDetail() {
            return farmerCompanyDetail;
        }

        public void setFarmerCompanyDetail(FarmerCompanyDetailBean farmerCompanyDetail) {
            this.farmerCompanyDetail = farmerCompanyDetail;
        }

        public FarmerAssociationBean getFarmerAssociation() {
            return farmerAssociation;
        }

        public void setFarmerAssociation(FarmerAssociationBean farmerAssociation) {
            this.farmerAssociation = farmerAssociation;
        }

        /**
         * Personal details record whose Parcel layout mixes ints and strings, so the read and
         * write sequences must agree in type as well as in order.
         */
        public static class FarmerDetailBean implements Parcelable {

            private int id;
            private String realName;
            private String name;
            private String email;
            private int sex;
            private String avatar;
            private String mobile;
            private String birthday;
            private int role;
            private String identityCard;
            private String address;
            private String addressDetail;
            private String identityCardFront;
            private String identityCardReverse;
            /**
             * The underscore name is kept as it stands, and the getter and setter below
             * (getAuth_status/setAuth_status) follow the same spelling.
             */
            private int auth_status;

            /**
             * Needed explicitly because declaring the Parcel constructor removes Java's implicit
             * no-arg constructor; without it, code that builds an empty instance and fills it by
             * setters would not compile.
             */
            public FarmerDetailBean() {
            }

            /**
             * Parcel data carries no field names, only positions, so each read here must line up
             * with the matching write in writeToParcel. The reads start avatar, mobile, id, role,
             * birthday, which mirrors the writes. If two readString lines were swapped, realName
             * and email would silently trade values. If a readInt and a readString were swapped,
             * every later value would be misread.
             */
            protected FarmerDetailBean(Parcel in) {
                avatar = in.readString();
                mobile = in.readString();
                id = in.readInt();
                role = in.readInt();
                birthday = in.readString();
                realName = in.readString();
                email = in.readString();
                sex = in.readInt();
                name = in.readString();
                identityCard = in.readString();
                address = in.readString();
                addressDetail = in.readString();
                identityCardFront = in.readString();
                identityCardReverse = in.readString();
                // Read last because it is written last; adding a new field means appending it at
                // the same position in both this constructor and writeToParcel.
                auth_status = in.readInt();
            }

            /**
             * Android's Parcelable contract expects a public static field named CREATOR, which it
             * uses to rebuild instances from a Parcel; renaming it or making it non-static breaks
             * unparcelling.
             */
            public static final Creator<FarmerDetailBean> CREATOR = new Creator<FarmerDetailBean>() {
                @Override
                public FarmerDetailBean createFromParcel(Parcel in) {
                    // Delegates to the protected Parcel constructor, which keeps all read-order
                    // logic in one place.
                    return new FarmerDetailBean(in);
                }

                @Override
                public FarmerDetailBean[] newArray(int size) {
                    // Returns an array of the requested size filled with nulls; the framework
                    // fills the slots when unparcelling arrays of this type.
                    return new FarmerDetailBean[size];
                }
            };

            /**
             * Id is an int, so an unset or unparcelled-missing id reads as 0 rather than null.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            /**
             * Sex and role are raw ints; this class maps them to no labels, so any int value is
             * accepted and returned unchanged.
             */
            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getIdentityCard() {
                return identityCard;
            }

            public void setIdentityCard(String identityCard) {
                this.identityCard = identityCard;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getIdentityCardFront() {
                return identityCardFront;
            }

            public void setIdentityCardFront(String identityCardFront) {
                this.identityCardFront = identityCardFront;
            }

            public String getIdentityCardReverse() {
                return identityCardReverse;
            }

            public void setIdentityCardReverse(String identityCardReverse) {
                this.identityCardReverse = identityCardReverse;
            }

            public int getAuth_status() {
                return auth_status;
            }

            public void setAuth_status(int auth_status) {
                this.auth_status = auth_status;
            }

            /**
             * Returns 0 because the fields are only ints and Strings, with no file descriptors
             * that would need the CONTENTS_FILE_DESCRIPTOR flag.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(avatar);
                dest.writeString(mobile);
                dest.writeInt(id);
                dest.writeInt(role);
                dest.writeString(birthday);
                dest.writeString(realName);
                dest.writeString(email);
                dest.writeInt(sex);
                dest.writeString(name);
                dest.writeString(identityCard);
                dest.writeString(address);
                dest.writeString(addressDetail);
                dest.writeString(identityCardFront);
                dest.writeString(identityCardReverse);
                // Written last, matching the final readInt in the Parcel constructor; the pair
                // must stay aligned if fields are added or reordered.
                dest.writeInt(auth_status);
            }
        }

        /**
         * Company details record made only of Strings, so its Parcel layout is a plain sequence of
         * eleven strings in declaration order.
         */
        public static class FarmerCompanyDetailBean implements Parcelable {

            private String companyName;
            private String legalPersonName;
            private String legalPersonMobile;
            private String companyContact;
            private String contactMobile;
            private String companyAddress;
            private String companyAddressDetail;
            private String companyTelephone;
            private String companyLicence;
            private String companyFront;
            private String companyReverse;

            /**
             * Explicit no-arg constructor kept for setter-based construction, since declaring the
             * Parcel constructor removes the implicit one.
             */
            public FarmerCompanyDetailBean() {
            }

            /**
             * Reads follow the field declaration order exactly, starting with companyName and
             * ending with companyReverse, and writeToParcel writes in that same order. Because
             * every value is a String, a swap here would not fail; it would silently put, for
             * example, the legal person's mobile into the name field.
             */
            protected FarmerCompanyDetailBean(Parcel in) {
                companyName = in.readString();
                legalPersonName = in.readString();
                legalPersonMobile = in.readString();
                companyContact = in.readString();
                contactMobile = in.readString();
                companyAddress = in.readString();
                companyAddressDetail = in.readString();
                companyTelephone = in.readString();
                companyLicence = in.readString();
                companyFront = in.readString();
                companyReverse = in.readString();
            }

            /**
             * Required CREATOR for this type; it hands the Parcel straight to the protected
             * constructor above.
             */
            public static final Creator<FarmerCompanyDetailBean> CREATOR = new Creator<FarmerCompanyDetailBean>() {
                @Override
                public FarmerCompanyDetailBean createFromParcel(Parcel in) {
                    return new FarmerCompanyDetailBean(in);
                }

                @Override
                public FarmerCompanyDetailBean[] newArray(int size) {
                    // Array of nulls sized for the framework to fill during unparcelling.
                    return new FarmerCompanyDetailBean[size];
                }
            };

            /**
             * Getters and setters in this record do no checking or trimming; whatever String is
             * set, including null or empty, is returned and parcelled as is.
             */
            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public String getLegalPersonMobile() {
                return legalPersonMobile;
            }

            public void setLegalPersonMobile(String legalPersonMobile) {
                this.legalPersonMobile = legalPersonMobile;
            }

            public String getCompanyContact() {
                return companyContact;
            }

            public void setCompanyContact(String companyContact) {
                this.companyContact = companyContact;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getCompanyAddressDetail() {
                return companyAddressDetail;
            }

            public void setCompanyAddressDetail(String companyAddressDetail) {
                this.companyAddressDetail = companyAddressDetail;
            }

            public String getCompanyTelephone() {
                return companyTelephone;
            }

            public void setCompanyTelephone(String companyTelephone) {
                this.companyTelephone = companyTelephone;
            }

            public String getCompanyLicence() {
                return companyLicence;
            }

            public void setCompanyLicence(String companyLicence) {
                this.companyLicence = companyLicence;
            }

            public String getCompanyFront() {
                return companyFront;
            }

            public void setCompanyFront(String companyFront) {
                this.companyFront = companyFront;
            }

            public String getCompanyReverse() {
                return companyReverse;
            }

            public void setCompanyReverse(String companyReverse) {
                this.companyReverse = companyReverse;
            }

            /**
             * Zero because the record holds only Strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(companyName);
                dest.writeString(legalPersonName);
                dest.writeString(legalPersonMobile);
                dest.writeString(companyContact);
                dest.writeString(contactMobile);
                dest.writeString(companyAddress);
                dest.writeString(companyAddressDetail);
                dest.writeString(companyTelephone);
                dest.writeString(companyLicence);
                dest.writeString(companyFront);
                dest.writeString(companyReverse);
            }
        }

        /**
         * Association details record of fifteen Strings, parcelled in declaration order from
         * associationName through associationDistrict.
         */
        public static class FarmerAssociationBean implements Parcelable {

            private String associationName;
            private String associationBriefName;
            private String associationLogo;
            /**
             * Kept as a String, so no date parsing or format check happens in this class; whatever
             * text is set is passed through unchanged.
             */
            private String associationCreateDate;
            private String associationDesc;
            private String associationAddress;
            private String associationContacts;
            private String associationMobile;
            private String associationTelephone;
            private String associationEmail;
            private String associationBusiness;
            private String associationPresidentUnit;
            private String associationPresidentName;
            private String associationPresidentPhone;
            private String associationDistrict;

            /**
             * Explicit no-arg constructor, needed alongside the Parcel constructor for
             * setter-based construction.
             */
            public FarmerAssociationBean() {
            }

            /**
             * Fifteen readString calls in the same order as the writes in writeToParcel. Since all
             * values are Strings, a misordering would not throw; it would only shift values
             * between fields, so both lists should be kept side by side when edited.
             */
            protected FarmerAssociationBean(Parcel in) {
                associationName = in.readString();
                associationBriefName = in.readString();
                associationLogo = in.readString();
                associationCreateDate = in.readString();
                associationDesc = in.readString();
                associationAddress = in.readString();
                associationContacts = in.readString();
                associationMobile = in.readString();
                associationTelephone = in.readString();
                associationEmail = in.readString();
                associationBusiness = in.readString();
                associationPresidentUnit = in.readString();
                associationPresidentName = in.readString();
                associationPresidentPhone = in.readString();
                associationDistrict = in.readString();
            }

            /**
             * Required CREATOR for unparcelling this type; it delegates to the protected
             * constructor.
             */
            public static final Creator<FarmerAssociationBean> CREATOR = new Creator<FarmerAssociationBean>() {
                @Override
                public FarmerAssociationBean createFromParcel(Parcel in) {
                    return new FarmerAssociationBean(in);
                }

                @Override
                public FarmerAssociationBean[] newArray(int size) {
                    // Returns a null-filled array of the requested size.
                    return new FarmerAssociationBean[size];
                }
            };

            public String getAssociationName() {
                return associationName;
            }

            public void setAssociationName(String associationName) {
                this.associationName = associationName;
            }

            public String getAssociationBriefName() {
                return associationBriefName;
            }

            public void setAssociationBriefName(String associationBriefName) {
                this.associationBriefName = associationBriefName;
            }

            public String getAssociationLogo() {
                return associationLogo;
            }

            public void setAssociationLogo(String associationLogo) {
                this.associationLogo = associationLogo;
            }

            public String getAssociationCreateDate() {
                return associationCreateDate;
            }

            public void setAssociationCreateDate(String associationCreateDate) {
                this.associationCreateDate = associationCreateDate;
            }

            public String getAssociationDesc() {
                return associationDesc;
            }

            public void setAssociationDesc(String associationDesc) {
                this.associationDesc = associationDesc;
            }

            public String getAssociationAddress() {
                return associationAddress;
            }

            public void setAssociationAddress(String associationAddress) {
                this.associationAddress = associationAddress;
            }

            public String getAssociationContacts() {
                return associationContacts;
            }

            public void setAssociationContacts(String associationContacts) {
                this.associationContacts = associationContacts;
            }

            public String getAssociationMobile() {
                return associationMobile;
            }

            public void setAssociationMobile(String associationMobile) {
                this.associationMobile = associationMobile;
            }

            public String getAssociationTelephone() {
                return associationTelephone;
            }

            public void setAssociationTelephone(String associationTelephone) {
                this.associationTelephone = associationTelephone;
            }

            public String getAssociationEmail() {
                return associationEmail;
            }

            public void setAssociationEmail(String associationEmail) {
                this.associationEmail = associationEmail;
            }

            public String getAssociationBusiness() {
                return associationBusiness;
            }

            public void setAssociationBusiness(String associationBusiness) {
                this.associationBusiness = associationBusiness;
            }

            public String getAssociationPresidentUnit() {
                return associationPresidentUnit;
            }

            public void setAssociationPresidentUnit(String associationPresidentUnit) {
                this.associationPresidentUnit = associationPresidentUnit;
            }

            public String getAssociationPresidentName() {
                return associationPresidentName;
            }

            public void setAssociationPresidentName(String associationPresidentName) {
                this.associationPresidentName = associationPresidentName;
            }

            public String getAssociationPresidentPhone() {
                return associationPresidentPhone;
            }

            public void setAssociationPresidentPhone(String associationPresidentPhone) {
                this.associationPresidentPhone = associationPresidentPhone;
            }

            public String getAssociationDistrict() {
                return associationDistrict;
            }

            public void setAssociationDistrict(String associationDistrict) {
                this.associationDistrict = associationDistrict;
            }

            /**
             * Zero because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(associationName);
                dest.writeString(associationBriefName);
                dest.writeString(associationLogo);
                dest.writeString(associationCreateDate);
                dest.writeString(associationDesc);
                dest.writeString(associationAddress);
                dest.writeString(associationContacts);
                dest.writeString(associationMobile);
                dest.writeString(associationTelephone);
                dest.writeString(associationEmail);
                dest.writeString(associationBusiness);
                dest.writeString(associationPresidentUnit);
                dest.writeString(associationPresidentName);
                dest.writeString(associationPresidentPhone);
                dest.writeString(associationDistrict);
            }
        }
    }
}
