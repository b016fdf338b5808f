/*
 * Holds a user detail response: an int status, a message of unspecified type, and a data part that
 * groups three profiles, one for an association, one for a company and one for a person. Only the
 * three profile classes implement Parcelable, so each can be written to a Parcel and rebuilt on
 * its own, while the outer response and DataBean cannot. Each profile keeps one rule: its Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them, and its static
 * CREATOR is how Android rebuilds it.
 */
package com.jalretec.seller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level response with no serialization interface of its own; its accessors only store and
 * return fields, so nothing here checks status or message before data is read.
 */
public class UserDetailBean {

    /**
     * Kept as an int, while SuccessBean keeps its status as a String, so the two response types
     * cannot be compared on status without a conversion.
     */
    private int status;
    private DataBean data;
    /**
     * Declared as Object, so whatever was stored here keeps its runtime type; callers must check
     * that type before casting it to a string or a list.
     */
    private Object message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
     * Groups the three profiles. Each is null until set, since the fields have no initial value,
     * so code that reads, say, getFarmerDetail().getName() must first check the profile for null.
     */
    public static class DataBean {

        private FarmerAssociationBean farmerAssociation;
        private FarmerCompanyDetailBean farmerCompanyDetail;
        /**
         * The person profile is the only one of the three that mixes int fields with strings.
         */
        private FarmerDetailBean farmerDetail;

        public FarmerAssociationBean getFarmerAssociation() {
            return farmerAssociation;
        }

        public void setFarmerAssociation(FarmerAssociationBean farmerAssociation) {
            this.farmerAssociation = farmerAssociation;
        }

        public FarmerCompanyDetailBean getFarmerCompanyDetail() {
            return farmerCompanyDetail;
        }

        public void setFarmerCompanyDetail(FarmerCompanyDetailBean farmerCompanyDetail) {
            this.farmerCompanyDetail = farmerCompanyDetail;
        }

        public FarmerDetailBean getFarmerDetail() {
            return farmerDetail;
        }

        public void setFarmerDetail(FarmerDetailBean farmerDetail) {
            this.farmerDetail = farmerDetail;
        }

        /**
         * Association profile made of fifteen String fields. Each is written to the Parcel as a
         * string and read back as a string, so a null field comes back null rather than empty.
         */
        public static class FarmerAssociationBean implements Parcelable {

            private String associationName;
            private String associationBriefName;
            private String associationLogo;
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
             * Empty constructor for building a profile by hand and filling it with setters; every
             * field starts null, and the CREATOR does not use this path.
             */
            public FarmerAssociationBean() {
            }

            /**
             * Reads the fields in the same order writeToParcel writes them, name first and
             * district last. Parcel values carry no names, only position: if this list read
             * associationLogo second while the writer kept associationBriefName second, the brief
             * name would land in associationLogo and the logo in associationBriefName.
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
             * Android finds this public static field by name when rebuilding a profile from a
             * Parcel; createFromParcel hands the Parcel to the protected constructor, so the read
             * order lives in one place.
             */
            public static final Creator<FarmerAssociationBean> CREATOR = new Creator<FarmerAssociationBean>() {
                @Override
                public FarmerAssociationBean createFromParcel(Parcel in) {
                    return new FarmerAssociationBean(in);
                }

                @Override
                public FarmerAssociationBean[] newArray(int size) {
                    // Allocates a typed array of the requested length for the Parcel machinery;
                    // every slot is null until filled.
                    return new FarmerAssociationBean[size];
                }
            };

            /**
             * The accessors store and return values as given; none trims, checks or converts, so a
             * null read from the Parcel stays null.
             */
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

            @Override
            public int describeContents() {
                // Returns no flags: the Parcel holds only strings and no file descriptors, so no
                // special content needs to be declared.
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

        /**
         * Company profile of eleven String fields, parceled the same way as the association
         * profile: one string slot per field, in the order the Parcel constructor and
         * writeToParcel share.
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
             * Empty constructor for setter-based building; all eleven fields start null.
             */
            public FarmerCompanyDetailBean() {
            }

            /**
             * Mirrors writeToParcel one step at a time. companyReverse is the eleventh and last
             * read because it is the last write; adding a field means adding it at the same
             * position on both sides, for example as a twelfth read and a twelfth write.
             */
            protected FarmerCompanyDetailBean(Parcel in) {
                companyName = in.readString();
                legalPersonName = in.readString();
                legalPersonMobile = in.readString();
                companyContact = in.readString();
                contactMobile = in.readString();
                // companyAddress is the sixth slot, between contactMobile and
                // companyAddressDetail, matching the sixth write.
                companyAddress = in.readString();
                companyAddressDetail = in.readString();
                companyTelephone = in.readString();
                companyLicence = in.readString();
                companyFront = in.readString();
                companyReverse = in.readString();
            }

            /**
             * Rebuild entry point that Android looks up by name; createFromParcel delegates all
             * field reads to the Parcel constructor above.
             */
            public static final Creator<FarmerCompanyDetailBean> CREATOR = new Creator<FarmerCompanyDetailBean>() {
                @Override
                public FarmerCompanyDetailBean createFromParcel(Parcel in) {
                    return new FarmerCompanyDetailBean(in);
                }

                @Override
                public FarmerCompanyDetailBean[] newArray(int size) {
                    // Typed array for the Parcel machinery, with all slots null.
                    return new FarmerCompanyDetailBean[size];
                }
            };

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
             * These accessors sit after the others, but accessor placement has no effect on the
             * Parcel; only the sequence inside the Parcel constructor and writeToParcel sets where
             * companyAddress lives, which is the sixth slot.
             */
            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are set.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write sequence fixes the layout the Parcel constructor reads back; the
                // flags argument is not read and null strings are written as null.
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
         * Person profile mixing eleven String fields with four int fields: id, role, sex and
         * auth_status. Each value is written with its own type, so a string slot and an int slot
         * cannot be traded without breaking the read.
         */
        public static class FarmerDetailBean implements Parcelable {

            private String avatar;
            private String mobile;
            /**
             * int fields cannot be null; a bean built with the empty constructor reports 0 for id,
             * role, sex and auth_status until a setter runs.
             */
            private int id;
            private int role;
            private String birthday;
            private String realName;
            private String email;
            private int sex;
            private String name;
            private String identityCard;
            private String address;
            private String addressDetail;
            private String identityCardFront;
            private String identityCardReverse;
            private int auth_status;

            public FarmerDetailBean() {
            }

            /**
             * Reads strings and ints in exactly the sequence writeToParcel uses. The layout starts
             * avatar, mobile, id, role, birthday: two strings, two ints, one string. Reading role
             * before id would give each the other's value, and reading an int where a string was
             * written would misalign every value that follows.
             */
            protected FarmerDetailBean(Parcel in) {
                avatar = in.readString();
                mobile = in.readString();
                // id is the first int in the stream and the third value overall, so a readInt must
                // meet a writeInt at this slot.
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
                auth_status = in.readInt();
            }

            /**
             * Looked up by name when a person profile is rebuilt; it delegates to the Parcel
             * constructor.
             */
            public static final Creator<FarmerDetailBean> CREATOR = new Creator<FarmerDetailBean>() {
                @Override
                public FarmerDetailBean createFromParcel(Parcel in) {
                    return new FarmerDetailBean(in);
                }

                @Override
                public FarmerDetailBean[] newArray(int size) {
                    // Typed array for the Parcel machinery, with all slots null.
                    return new FarmerDetailBean[size];
                }
            };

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            @Override
            public int describeContents() {
                // Zero, since nothing but strings and ints goes into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all fifteen values; auth_status, the fourth int, is the final write and
                // must stay in step with the final read in the Parcel constructor. Null strings
                // are written as null and read back as null.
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
                dest.writeInt(auth_status);
            }
        }
    }
}
