/*
 * Holds the full record of one trade order. TradeOrderDetailBean extends ResponseBean with a
 * single data field, whose DataBean carries the order's own values, an optional Coupon and a list
 * of OrderDetailBean line items. As with the order list bean, it only stores and returns what the
 * setters receive, with no computation or validation, and nested objects and lists are shared by
 * reference. Two String fields start as empty strings instead of null, and four fields are typed
 * as Object, so readers must treat those differently from the rest.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to ResponseBean. data stays null until setData runs, so a reader must
 * check it before reaching into the order.
 */
public class TradeOrderDetailBean extends ResponseBean  implements Serializable {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single order with its coupon and line items. Many field names match TradeOrderBean's
     * ListBean, but the two are separate types: a ListBean cannot be used where this DataBean is
     * expected, and values must be copied field by field to move between them.
     */
    public static class DataBean implements Serializable {

        private String address;
        private int association_id;
        /**
         * Typed as Object, so getAssociation_name returns whatever was set, or null. A caller must
         * test it with instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object association_name;
        private String cancel_time;
        private String code;
        private String contacts;
        /**
         * Null when never set. Every read of coupon fields needs a null check first.
         */
        private Coupon coupon;
        private String create;
        /**
         * Starts as an empty string rather than null, so getDeliver_code on a freshly constructed
         * object needs no null check. setDeliver_code(null) still stores null, and Java
         * deserialization restores whatever was written, because field initializers of a
         * Serializable class do not run then.
         */
        private String deliver_code = "";
        private String deliver_time;
        private int deliver_way;
        private String end_time;
        private int farm_id;
        private String farm_name;
        private int id;
        private String leave_msg;
        private String mobile;
        /**
         * mount, realMount and trade_no are Object, like association_name. No arithmetic or String
         * method applies to them without a cast, and the value is whatever the setter received,
         * possibly null.
         */
        private Object mount;
        private String pay_time;
        private String perform_time;
        private Object realMount;
        private int status;
        private String take_address;
        private String take_code;
        private String take_contacts;
        private String take_district;
        private String take_mobile;
        private String take_point_contacts;
        private String take_point_mobile;
        private String take_point_name;
        /**
         * cancel_time, deliver_time, pay_time, perform_time, take_time and end_time are plain
         * Strings. Nothing parses them or checks their order, so an end_time earlier than create
         * is stored as is.
         */
        private String take_time;
        private Object trade_no;
        private int type;
        private int user;
        private String user_name;
        /**
         * Line items of this order. It is null until set and shared by reference with the caller
         * of setOrder_detail.
         */
        private List<OrderDetailBean> order_detail;
        /**
         * Same rule as deliver_code: it is an empty string until set, but it can still become null
         * through the setter or through deserialized data.
         */
        private String userPhone = "";
        public String getAddress() {
            return address;
        }

        public int getAssociation_id() {
            return association_id;
        }

        /**
         * Returns the raw Object. Code that shows it as text must convert it itself, and it must
         * handle null, which String.valueOf turns into the text "null".
         */
        public Object getAssociation_name() {
            return association_name;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getCode() {
            return code;
        }

        public String getContacts() {
            return contacts;
        }

        /**
         * May return null when the order carries no coupon, so check it before calling getMount or
         * getName on the result.
         */
        public Coupon getCoupon() {
            return coupon;
        }

        public String getCreate() {
            return create;
        }

        /**
         * Returns an empty string, not null, unless a setter has replaced the initial value.
         */
        public String getDeliver_code() {
            return deliver_code;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public int getDeliver_way() {
            return deliver_way;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getFarm_id() {
            return farm_id;
        }

        public String getFarm_name() {
            return farm_name;
        }

        public int getId() {
            return id;
        }

        public String getLeave_msg() {
            return leave_msg;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Returns the Object that was set, so a caller wanting a number has to cast or convert it
         * after checking its type.
         */
        public Object getMount() {
            return mount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPerform_time() {
            return perform_time;
        }

        public Object getRealMount() {
            return realMount;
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

        public Object getTrade_no() {
            return trade_no;
        }

        public int getType() {
            return type;
        }

        public int getUser() {
            return user;
        }

        /**
         * Empty string by default, so an isEmpty check covers the unset case only while no null
         * has been stored.
         */
        public String getUserPhone() {
            return userPhone;
        }

        public String getUser_name() {
            return user_name;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this order.
         */
        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAssociation_id(int association_id) {
            this.association_id = association_id;
        }

        public void setAssociation_name(Object association_name) {
            this.association_name = association_name;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        /**
         * Stores the given Coupon by reference, so later changes to that Coupon object show
         * through getCoupon.
         */
        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        /**
         * Accepts null and stores it, which removes the empty-string default for later readers.
         */
        public void setDeliver_code(String deliver_code) {
            this.deliver_code = deliver_code;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public void setDeliver_way(int deliver_way) {
            this.deliver_way = deliver_way;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFarm_id(int farm_id) {
            this.farm_id = farm_id;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeave_msg(String leave_msg) {
            this.leave_msg = leave_msg;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMount(Object mount) {
            this.mount = mount;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPerform_time(String perform_time) {
            this.perform_time = perform_time;
        }

        public void setRealMount(Object realMount) {
            this.realMount = realMount;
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

        public void setTrade_no(Object trade_no) {
            this.trade_no = trade_no;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(int user) {
            this.user = user;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Keeps the caller's list. For serialization it must be a Serializable list type, such as
         * ArrayList.
         */
        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }


        /**
         * A line item of the detailed order. It differs from ListBean's OrderDetailBean: option
         * fields are goods_character_one and the like instead of characterOne, it adds farm_name,
         * goods_image and id, and it has no goods_total_price. Code copied between the two must
         * map these by hand.
         */
        public static class OrderDetailBean implements Serializable {

            private String create;
            private double deliver_price;
            private String farm_name;
            private String goods_character_one;
            private String goods_character_one_name;
            private String goods_character_two;
            private String goods_character_two_name;
            private int goods_id;
            /**
             * goods_image and image_url are both kept, and neither takes precedence here, so the
             * reader decides which one to show.
             */
            private String goods_image;
            private String goods_name;
            private int goods_num;
            /**
             * No line total is stored, so a reader computes it as goods_num times goods_price. For
             * example, 3 times 2.5 gives 7.5 in double arithmetic.
             */
            private double goods_price;
            private int id;
            private String image_url;
            /**
             * order is an int held as given, and nothing checks it against the enclosing
             * DataBean's id.
             */
            private int order;
            private double originalPrice;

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

            public String getGoods_character_one_name() {
                return goods_character_one_name;
            }

            public String getGoods_character_two() {
                return goods_character_two;
            }

            public String getGoods_character_two_name() {
                return goods_character_two_name;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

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

            public double getOriginalPrice() {
                return originalPrice;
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

            public void setGoods_character_one_name(String goods_character_one_name) {
                this.goods_character_one_name = goods_character_one_name;
            }

            public void setGoods_character_two(String goods_character_two) {
                this.goods_character_two = goods_character_two;
            }

            public void setGoods_character_two_name(String goods_character_two_name) {
                this.goods_character_two_name = goods_character_two_name;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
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

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }
        }

        /**
         * Coupon attached to the order. Every field is independent, and ints default to 0, doubles
         * to 0.0 and Strings to null when never set.
         */
        public static class Coupon implements Serializable {

            private int id;
            private int status;
            private int type;
            /**
             * conditionType, conditionMount and mount are not checked against each other or
             * against any order amount. A conditionMount of 50.0 with a mount of 80.0 is stored as
             * given.
             */
            private int conditionType;
            private double conditionMount;
            private double mount;
            /**
             * validityBegin and validityEnd are unparsed Strings. Nothing checks that begin comes
             * before end or that useTime lies between them.
             */
            private String validityBegin;
            private String validityEnd;
            private String create;
            private String useTime;
            private int userId;
            private int couponId;
            /**
             * orderId is not compared with DataBean.id, so a Coupon can carry a different order
             * number from the order that holds it.
             */
            private int orderId;
            private String name;
            /**
             * page and page_size sit inside the coupon and are not linked to the paging values of
             * TradeOrderBean. They are stored as given.
             */
            private int page;
            private int page_size;

            public double getConditionMount() {
                return conditionMount;
            }

            public int getConditionType() {
                return conditionType;
            }

            public int getCouponId() {
                return couponId;
            }

            public String getCreate() {
                return create;
            }

            public int getId() {
                return id;
            }

            public double getMount() {
                return mount;
            }

            public String getName() {
                return name;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getPage() {
                return page;
            }

            public int getPage_size() {
                return page_size;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getUseTime() {
                return useTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getValidityBegin() {
                return validityBegin;
            }

            public String getValidityEnd() {
                return validityEnd;
            }

            public void setConditionMount(double conditionMount) {
                this.conditionMount = conditionMount;
            }

            public void setConditionType(int conditionType) {
                this.conditionType = conditionType;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMount(double mount) {
                this.mount = mount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setPage_size(int page_size) {
                this.page_size = page_size;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setValidityBegin(String validityBegin) {
                this.validityBegin = validityBegin;
            }

            public void setValidityEnd(String validityEnd) {
                this.validityEnd = validityEnd;
            }
        }



    }

}
