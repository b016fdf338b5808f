/*
 * Holds the detail of one after-sale record and lets it travel between Android components inside a
 * Parcel. The outer type carries a single DataBean, and DataBean nests one GoodsDetailBean and one
 * OrderDetailBean, each of which flattens itself in the same way. Data goes out through
 * writeToParcel and comes back through each CREATOR, which calls the matching protected Parcel
 * constructor. A Parcel stores no field names, so each constructor must read the same types in the
 * same order that its writeToParcel wrote them. The nested beans are written in the middle of
 * DataBean's stream, so their byte counts also decide where DataBean's later fields begin.
 */
package com.jalretec.seller.Bean.AfterSale;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.util.List;

/**
 * Adds a DataBean payload to what it inherits from ResponseBean. The data field stays null until
 * setData stores a bean, and getData hands back that same reference rather than a copy.
 */
public class AfterSaleDetail extends ResponseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no fields and no methods, so an instance of it carries no data.
     */
    public static class MessageBean {
    }

    /**
     * Parcelable payload of one after-sale record: scalar fields, two string lists and two nested
     * beans. Instances come back from a Parcel only through CREATOR. A new instance can also be
     * built empty with the no-argument constructor and filled through the setters.
     */
    public static class DataBean implements Parcelable {
        /**
         * Android's Parcel code looks this field up by name, so it must stay public, static, final
         * and named CREATOR. Without it, reading a DataBean out of a Parcel throws instead of
         * building the object.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor, which reads from the Parcel's current
                // position onward.
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Allocates an array of the requested length in which every slot is null until it
                // is filled.
                return new DataBean[size];
            }
        };

        /**
         * Built with the no-argument constructor, int fields start at 0 and String, list and bean
         * fields start at null. Every field, null values included, survives a Parcel round trip
         * because each one has a matching write and read.
         */
        private int id;
        private String code;
        private String type;
        private int status;
        private int nums;
        private String desc;
        private String create;
        private String contacts;
        private String mobile;
        /**
         * Written and read after order_detail, not in declaration order. Moving only one side of
         * the pair would put the nested beans in the wrong fields or break the read.
         */
        private GoodsDetailBean goods_detail;
        private String address;
        private int user_id;
        /**
         * A Parcel keeps list order. A null list comes back as null, while an empty list comes
         * back as an empty ArrayList.
         */
        private List<String> desc_images;
        private String handle_time;
        private String perform_time;
        private int handleStatus;
        private String handleResult;
        private List<String> result_images;
        /**
         * district, address, contacts and mobile appear both here and inside this nested bean.
         * They are separate fields, and setting one copy never updates the other.
         */
        private OrderDetailBean order_detail;
        private String district;
        private String deliverName;
        private String deliverCode;
        private String deliverTime;
        private String result;
        /**
         * Separate from goods_detail's own goods_id, and nothing here keeps the two equal.
         */
        private int goods_id;
        private String takePointName;
        private int isTimeOut;
        /**
         * endDate, isTimeOut and userMobile are written to and read from the parcel last, after
         * the image lists.
         */
        private String endDate;

        private String userMobile ;     // 用户手机号码


        /**
         * Leaves every field at its default (0 or null), so a fresh instance's getters return
         * those values until setters run.
         */
        public DataBean() {
        }


        /**
         * Reads in writeToParcel's order, which is not the declaration order; handleStatus and
         * handleResult, for example, come straight after status. Each read type must match its
         * write. A readInt where a String was written misaligns every later field.
         */
        protected DataBean(Parcel in) {
            // For a bean written with id 7 and a null code, this reads back 7, and the next
            // readString returns null because writeString stored a null marker.
            id = in.readInt();
            code = in.readString();
            type = in.readString();
            status = in.readInt();
            handleStatus = in.readInt();
            handleResult = in.readString();
            nums = in.readInt();
            desc = in.readString();
            district = in.readString();
            address = in.readString();
            contacts = in.readString();
            mobile = in.readString();
            takePointName = in.readString();
            deliverName = in.readString();
            deliverCode = in.readString();
            deliverTime = in.readString();
            result = in.readString();
            create = in.readString();
            goods_id = in.readInt();
            user_id = in.readInt();
            handle_time = in.readString();
            perform_time = in.readString();

            // The Parcel reads the class name written in the stream and then uses that class's
            // CREATOR. The class loader passed here is used to find that class. If null was
            // written, this returns null and no nested bytes follow.
            order_detail = in.readParcelable(OrderDetailBean.class.getClassLoader());
            goods_detail = in.readParcelable(GoodsDetailBean.class.getClassLoader());
            // Returns a new ArrayList of the strings. It returns null when writeStringList was
            // given null, which the Parcel stores as a length of -1.
            desc_images = in.createStringArrayList();
            result_images = in.createStringArrayList();
            endDate = in.readString();
            isTimeOut = in.readInt();
            userMobile = in.readString();
        }



        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag that
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in the fixed order that the Parcel constructor reads. To add a field,
         * add one write here and one read at the same position in the constructor. The flags value
         * is passed on to both nested beans, and their own writeToParcel methods do not use it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(code);
            dest.writeString(type);
            dest.writeInt(status);
            dest.writeInt(handleStatus);
            dest.writeString(handleResult);
            dest.writeInt(nums);
            dest.writeString(desc);
            dest.writeString(district);
            dest.writeString(address);
            dest.writeString(contacts);
            dest.writeString(mobile);
            dest.writeString(takePointName);
            dest.writeString(deliverName);
            dest.writeString(deliverCode);
            dest.writeString(deliverTime);
            dest.writeString(result);
            dest.writeString(create);
            dest.writeInt(goods_id);
            dest.writeInt(user_id);
            dest.writeString(handle_time);
            dest.writeString(perform_time);

            // writeParcelable writes the bean's class name before its fields so that the reader
            // can find the right CREATOR. A null bean is written as a null name only, with no
            // field bytes after it.
            dest.writeParcelable(order_detail,flags);
            dest.writeParcelable(goods_detail,flags);
            // A list of 3 strings is written as the count 3 followed by the three strings. A null
            // list is written as the count -1.
            dest.writeStringList(desc_images);
            dest.writeStringList(result_images);
            dest.writeString(endDate);
            dest.writeInt(isTimeOut);
            dest.writeString(userMobile);
        }



        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreate() {
            return create;
        }

        public String getDeliverCode() {
            return deliverCode;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns the stored list itself, not a copy. Edits made through it change this bean and
         * whatever writeToParcel writes later.
         */
        public List<String> getDesc_images() {
            return desc_images;
        }

        public String getDistrict() {
            return district;
        }

        public String getEndDate() {
            return endDate;
        }

        /**
         * Can return null, for example after unparcelling a bean whose goods_detail was null when
         * it was written.
         */
        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getHandleResult() {
            return handleResult;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public String getHandle_time() {
            return handle_time;
        }

        public int getId() {
            return id;
        }

        public int getIsTimeOut() {
            return isTimeOut;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNums() {
            return nums;
        }

        /**
         * Same null case as getGoods_detail: a bean parcelled with no order_detail reads back with
         * this returning null.
         */
        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public String getPerform_time() {
            return perform_time;
        }

        public String getResult() {
            return result;
        }

        /**
         * Like getDesc_images, this hands the caller the live list rather than a copy.
         */
        public List<String> getResult_images() {
            return result_images;
        }

        public int getStatus() {
            return status;
        }

        public String getTakePointName() {
            return takePointName;
        }

        public String getType() {
            return type;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setDeliverCode(String deliverCode) {
            this.deliverCode = deliverCode;
        }

        public void setDeliverName(String deliverName) {
            this.deliverName = deliverName;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Keeps the caller's list by reference. Later edits to that list show up in this bean and
         * in any parcel written afterwards.
         */
        public void setDesc_images(List<String> desc_images) {
            this.desc_images = desc_images;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Accepts null. A null value is parcelled as a null entry and read back as null.
         */
        public void setGoods_detail(GoodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setHandleResult(String handleResult) {
            this.handleResult = handleResult;
        }

        public void setHandleStatus(int handleStatus) {
            this.handleStatus = handleStatus;
        }

        public void setHandle_time(String handle_time) {
            this.handle_time = handle_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsTimeOut(int isTimeOut) {
            this.isTimeOut = isTimeOut;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        /**
         * Same null handling as setGoods_detail.
         */
        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public void setPerform_time(String perform_time) {
            this.perform_time = perform_time;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Stores the reference, as setDesc_images does.
         */
        public void setResult_images(List<String> result_images) {
            this.result_images = result_images;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTakePointName(String takePointName) {
            this.takePointName = takePointName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        /**
         * Separate from order_detail's user_id; the two are never synchronised here.
         */
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Nested goods record carried inside DataBean's parcel. writeParcelable adds no length for
         * the nested bytes, so this bean's constructor must consume exactly what its writeToParcel
         * produced. Otherwise DataBean's desc_images read starts at the wrong place.
         */
        public static class GoodsDetailBean implements Parcelable {
            /**
             * Used by readParcelable when DataBean reads its goods_detail field. It follows the
             * same public static final naming rule as DataBean's CREATOR.
             */
            public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
                @Override
                public GoodsDetailBean createFromParcel(Parcel in) {
                    return new GoodsDetailBean(in);
                }

                @Override
                public GoodsDetailBean[] newArray(int size) {
                    return new GoodsDetailBean[size];
                }
            };


            /**
             * The declaration order here differs from the Parcel order, which starts with id and
             * then deliver_price. Only the constructor and writeToParcel have to agree with each
             * other.
             */
            private String goods_character_two;
            private String goods_character_one;
            private String farm_name;
            private String image_url;
            private int goods_id;
            private int id;
            private int order;
            private String goods_name;
            /**
             * A double, so it goes through writeDouble and readDouble and keeps full double
             * precision. No rounding happens in this bean.
             */
            private double goods_price;
            private int goods_num;
            private String create;
            private double deliver_price;

            /**
             * All fields start at 0, 0.0 or null.
             */
            public GoodsDetailBean() {
            }



            /**
             * Reads all 12 fields in writeToParcel's order and nothing more. That way the Parcel
             * position ends exactly where DataBean's next read expects it.
             */
            protected GoodsDetailBean(Parcel in) {
                id = in.readInt();
                // A double takes 8 bytes and an int 4. Swapping readDouble and readInt here, or in
                // writeToParcel, would shift every later field of this bean and of DataBean.
                deliver_price = in.readDouble();
                goods_character_one = in.readString();
                goods_character_two = in.readString();
                farm_name = in.readString();
                image_url = in.readString();
                goods_id = in.readInt();
                goods_name = in.readString();
                goods_num = in.readInt();
                goods_price = in.readDouble();
                create = in.readString();
                order = in.readInt();
            }

            /**
             * No file descriptor is among the fields, so no content flag is reported.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is not used. Only ints, doubles and strings are written, in the order the
             * constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeDouble(deliver_price);
                dest.writeString(goods_character_one);
                dest.writeString(goods_character_two);
                dest.writeString(farm_name);
                dest.writeString(image_url);
                dest.writeInt(goods_id);
                dest.writeString(goods_name);
                dest.writeInt(goods_num);
                dest.writeDouble(goods_price);
                dest.writeString(create);
                // Last field of the nested stream; DataBean's next read follows directly after it.
                dest.writeInt(order);
            }

            public String getCreate() {
                return create;
            }

            public double getDeliver_price() {
                return deliver_price;
            }

            public String getFarm_name() {
                return farm_name;
            }

            public String getGoods_character_one() {
                return goods_character_one;
            }

            public String getGoods_character_two() {
                return goods_character_two;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Returns the double exactly as it was set or parcelled.
             */
            public double getGoods_price() {
                return goods_price;
            }

            public int getId() {
                return id;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getOrder() {
                return order;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setDeliver_price(double deliver_price) {
                this.deliver_price = deliver_price;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public void setGoods_character_one(String goods_character_one) {
                this.goods_character_one = goods_character_one;
            }

            public void setGoods_character_two(String goods_character_two) {
                this.goods_character_two = goods_character_two;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setOrder(int order) {
                this.order = order;
            }
        }


        /**
         * Nested order record with 40 fields. These are declared, written and read in the same
         * order, so a new field is easiest to keep in step by adding it at the same position in
         * all three places.
         */
        public static class OrderDetailBean implements Parcelable {
            /**
             * Used by readParcelable when DataBean reads order_detail.
             */
            public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
                @Override
                public OrderDetailBean createFromParcel(Parcel in) {
                    return new OrderDetailBean(in);
                }

                @Override
                public OrderDetailBean[] newArray(int size) {
                    return new OrderDetailBean[size];
                }
            };

            private int id;
            private String code;
            private String trade_no;
            private int type;
            private int status;
            private int lock_status;
            private double mount;
            private int pay_way;
            private String pay_time;
            private String pre_deliver_time;
            private int deliver_way;
            private String leave_msg;
            private String district;
            private String address;
            private String contacts;
            private String mobile;
            private String create;
            private int user_id;
            private int farm_id;
            private String farm_name;
            /**
             * Parcelled as a single byte rather than as a boolean: 1 for true and 0 for false.
             */
            private boolean delete_status;
            private int association_id;
            private String association_name;
            private String farmer_name;
            private String arrive_time;
            private String deliver_time;
            private String perform_time;
            private String take_time;
            private String take_code;
            private String take_contacts;
            private String take_mobile;
            private String deliver_code;
            private String deliver_name;
            private String deliver_simple_name;
            private String lock_remark;
            private String take_address;
            private String take_district;
            private String take_point_contacts;
            private String take_point_mobile;
            private String take_point_name;

            public OrderDetailBean() {
            }

            /**
             * Reads the fields one to one in declaration order, matching writeToParcel. When this
             * finishes, DataBean's next read, goods_detail, begins right after take_point_name.
             */
            protected OrderDetailBean(Parcel in) {
                id = in.readInt();
                code = in.readString();
                trade_no = in.readString();
                type = in.readInt();
                status = in.readInt();
                lock_status = in.readInt();
                // The only double in this bean, so it is the only place where an 8-byte read sits
                // among 4-byte ints and strings.
                mount = in.readDouble();
                pay_way = in.readInt();
                pay_time = in.readString();
                pre_deliver_time = in.readString();
                deliver_way = in.readInt();
                leave_msg = in.readString();
                district = in.readString();
                address = in.readString();
                contacts = in.readString();
                mobile = in.readString();
                create = in.readString();
                user_id = in.readInt();
                farm_id = in.readInt();
                farm_name = in.readString();
                // Any nonzero byte reads as true. A written 1 comes back as true and a written 0
                // as false.
                delete_status = in.readByte() != 0;
                association_id = in.readInt();
                association_name = in.readString();
                farmer_name = in.readString();
                arrive_time = in.readString();
                deliver_time = in.readString();
                perform_time = in.readString();
                take_time = in.readString();
                take_code = in.readString();
                take_contacts = in.readString();
                take_mobile = in.readString();
                deliver_code = in.readString();
                deliver_name = in.readString();
                deliver_simple_name = in.readString();
                lock_remark = in.readString();
                take_address = in.readString();
                take_district = in.readString();
                take_point_contacts = in.readString();
                take_point_mobile = in.readString();
                take_point_name = in.readString();
            }


            /**
             * No file descriptors are held, so 0 is returned.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is not used. The order below must match the constructor field for field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(code);
                dest.writeString(trade_no);
                dest.writeInt(type);
                dest.writeInt(status);
                dest.writeInt(lock_status);
                dest.writeDouble(mount);
                dest.writeInt(pay_way);
                dest.writeString(pay_time);
                dest.writeString(pre_deliver_time);
                dest.writeInt(deliver_way);
                dest.writeString(leave_msg);
                dest.writeString(district);
                dest.writeString(address);
                dest.writeString(contacts);
                dest.writeString(mobile);
                dest.writeString(create);
                dest.writeInt(user_id);
                dest.writeInt(farm_id);
                dest.writeString(farm_name);
                // The constructor turns this byte back into a boolean with != 0.
                dest.writeByte((byte) (delete_status ? 1 : 0));
                dest.writeInt(association_id);
                dest.writeString(association_name);
                dest.writeString(farmer_name);
                dest.writeString(arrive_time);
                dest.writeString(deliver_time);
                dest.writeString(perform_time);
                dest.writeString(take_time);
                dest.writeString(take_code);
                dest.writeString(take_contacts);
                dest.writeString(take_mobile);
                dest.writeString(deliver_code);
                dest.writeString(deliver_name);
                dest.writeString(deliver_simple_name);
                dest.writeString(lock_remark);
                dest.writeString(take_address);
                dest.writeString(take_district);
                dest.writeString(take_point_contacts);
                dest.writeString(take_point_mobile);
                dest.writeString(take_point_name);
            }

            public String getAddress() {
                return address;
            }

            public String getArrive_time() {
                return arrive_time;
            }

            public int getAssociation_id() {
                return association_id;
            }

            public String getAssociation_name() {
                return association_name;
            }

            public String getCode() {
                return code;
            }

            public String getContacts() {
                return contacts;
            }

            public String getCreate() {
                return create;
            }

            public String getDeliver_code() {
                return deliver_code;
            }

            public String getDeliver_name() {
                return deliver_name;
            }

            public String getDeliver_simple_name() {
                return deliver_simple_name;
            }

            public String getDeliver_time() {
                return deliver_time;
            }

            public int getDeliver_way() {
                return deliver_way;
            }

            public String getDistrict() {
                return district;
            }

            public int getFarm_id() {
                return farm_id;
            }

            public String getFarm_name() {
                return farm_name;
            }

            public String getFarmer_name() {
                return farmer_name;
            }

            public int getId() {
                return id;
            }

            public String getLeave_msg() {
                return leave_msg;
            }

            public String getLock_remark() {
                return lock_remark;
            }

            public int getLock_status() {
                return lock_status;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Returns the double exactly as it was set or parcelled, with no scaling.
             */
            public double getMount() {
                return mount;
            }

            public String getPay_time() {
                return pay_time;
            }

            public int getPay_way() {
                return pay_way;
            }

            public String getPerform_time() {
                return perform_time;
            }

            public String getPre_deliver_time() {
                return pre_deliver_time;
            }

            public int getStatus() {
                return status;
            }

            public String getTake_address() {
                return take_address;
            }

            public String getTake_code() {
                return take_code;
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

            public String getTake_time() {
                return take_time;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public int getType() {
                return type;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Uses the is prefix because the field is a boolean. It is false on a fresh instance.
             */
            public boolean isDelete_status() {
                return delete_status;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArrive_time(String arrive_time) {
                this.arrive_time = arrive_time;
            }

            public void setAssociation_id(int association_id) {
                this.association_id = association_id;
            }

            public void setAssociation_name(String association_name) {
                this.association_name = association_name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setDelete_status(boolean delete_status) {
                this.delete_status = delete_status;
            }

            public void setDeliver_code(String deliver_code) {
                this.deliver_code = deliver_code;
            }

            public void setDeliver_name(String deliver_name) {
                this.deliver_name = deliver_name;
            }

            public void setDeliver_simple_name(String deliver_simple_name) {
                this.deliver_simple_name = deliver_simple_name;
            }

            public void setDeliver_time(String deliver_time) {
                this.deliver_time = deliver_time;
            }

            public void setDeliver_way(int deliver_way) {
                this.deliver_way = deliver_way;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setFarm_id(int farm_id) {
                this.farm_id = farm_id;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public void setFarmer_name(String farmer_name) {
                this.farmer_name = farmer_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLeave_msg(String leave_msg) {
                this.leave_msg = leave_msg;
            }

            public void setLock_remark(String lock_remark) {
                this.lock_remark = lock_remark;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMount(double mount) {
                this.mount = mount;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setPay_way(int pay_way) {
                this.pay_way = pay_way;
            }

            public void setPerform_time(String perform_time) {
                this.perform_time = perform_time;
            }

            public void setPre_deliver_time(String pre_deliver_time) {
                this.pre_deliver_time = pre_deliver_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTake_address(String take_address) {
                this.take_address = take_address;
            }

            public void setTake_code(String take_code) {
                this.take_code = take_code;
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

            public void setTake_time(String take_time) {
                this.take_time = take_time;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Independent of DataBean's own user_id; setting one leaves the other unchanged.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
