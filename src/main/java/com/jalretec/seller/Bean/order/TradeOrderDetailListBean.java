/*
 * Holds the decoded result of a trade-order detail request: a ResponseBean subclass whose only
 * addition is a DataBean, which carries a list of OrdersBean entries plus one takeCode string.
 * Each OrdersBean describes one order with buyer, farm, pickup, delivery, timing and amount
 * fields, and owns a list of OrderDetailBean line items and an optional CouponBean. Every class is
 * a plain holder: getters return the stored reference or value and setters overwrite it, with no
 * validation, copying or derived values. The nested classes implement Serializable, so a DataBean
 * and everything beneath it can be written by Java serialization, for example into an Intent
 * extra.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data payload to the inherited response fields; data stays null until setData is
 * called, so readers must check it before walking down to the orders.
 */
public class TradeOrderDetailListBean extends ResponseBean {


    private DataBean data;

    /**
     * Returns the same DataBean instance that was set, not a copy, so edits made through it change
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable is declared on this class and all nested classes, but the List-typed fields
     * only serialize at run time if the list object assigned is itself serializable, such as an
     * ArrayList; any other list makes writing fail with NotSerializableException. No
     * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * renaming a field makes older serialized copies unreadable.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until setOrders runs; an empty list and a null list are different states, and the
         * getter does not turn one into the other.
         */
        private List<OrdersBean> orders;
        /**
         * Held at the response level, apart from the per-order take_code field; nothing in this
         * file keeps the two in step.
         */
        private String takeCode;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public String getTakeCode() {
            return takeCode;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list are visible
         * through getOrders.
         */
        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setTakeCode(String takeCode) {
            this.takeCode = takeCode;
        }

        /**
         * One order record. Field names mix snake_case and camelCase exactly as declared; if a
         * reflection-based JSON mapper fills these beans, each field name is the key it reads, so
         * renaming a field changes which value arrives.
         */
        public static class OrdersBean implements Serializable {

            private String address;
            /**
             * Numeric ids here are int, so an absent value reads as 0 rather than null, and 0
             * cannot be told apart from a real id of 0.
             */
            private int association_id;
            private String association_name;
            /**
             * All time values in this class are kept as raw strings; nothing here parses them or
             * checks their format, so conversion is left to whoever displays them.
             */
            private String cancel_time;
            private String code;
            private String contacts;
            /**
             * Stays null when no coupon was set.
             */
            private CouponBean coupon;
            private String create;
            private String deliver_code;
            private String deliver_name;
            private String deliver_time;
            /**
             * deliver_way, status and type are bare int codes with no constants or range checks in
             * this class, so any integer sent is stored as is and an unset one reads 0.
             */
            private int deliver_way;
            private String end_time;
            private int farm_id;
            private String farm_name;
            /**
             * The order amounts goodsMount, mount, originalPrice and realMount are separate double
             * fields; none is computed from another or from the line items, so each must be set on
             * its own. As binary floating point, values such as 0.1 are not held exactly, so
             * format them, for example to two decimals, before showing them.
             */
            private double goodsMount;
            private int id;
            private String leave_msg;
            private String mobile;
            private double mount;
            private double originalPrice;
            private String pay_time;
            private String perform_time;
            private double realMount;
            private String receive_time;
            private int status;
            /**
             * totalNum is stored, not counted from order_detail, so it can differ from that list's
             * size if the values set differ.
             */
            private int totalNum;
            private String trade_no;
            private int type;
            private int user;
            /**
             * Line items of this order; null until set, and the getter returns the live list.
             */
            private List<OrderDetailBean> order_detail;

            /**
             * A snapshot value: nothing in the bean decreases it over time, so a countdown on
             * screen needs its own timer.
             */
            private int overTime;//订单剩余时间

            /**
             * take_mobile and take_point_mobile are two separate fields despite the matching
             * notes; each has its own getter and setter and neither falls back to the other.
             */
            private String take_mobile;//提货点电话
            private String take_point_name;//提货点名称
            private String take_point_mobile;//提货点电话
            private String take_point_contacts;//配送点联系人
            private String take_district; //配送区域
            private String take_address;//配送提货地点
            private String take_code;//提货二维码
            private String take_contacts;//提货联系人

            /**
             * Stored as a single order-level figure; it is not summed from the deliver_price of
             * the line items.
             */
            private double total_deliver_price;//订单的配送费
            private String take_time;//提货时间
            private String userPhone;//下单人手机号
            private String user_name;    //用户名

            /**
             * Defaults to 0 when not set, like the other int fields.
             */
            private int teamId;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getTake_time() {
                return take_time;
            }

            public void setTake_time(String take_time) {
                this.take_time = take_time;
            }

            public double getTotal_deliver_price() {
                return total_deliver_price;
            }

            public void setTotal_deliver_price(double total_deliver_price) {
                this.total_deliver_price = total_deliver_price;
            }

            public String getAssociation_name() {
                return association_name;
            }

            public void setAssociation_name(String association_name) {
                this.association_name = association_name;
            }

            public String getTake_contacts() {
                return take_contacts;
            }

            public void setTake_contacts(String take_contacts) {
                this.take_contacts = take_contacts;
            }

            public String getTake_code() {
                return take_code;
            }

            public void setTake_code(String take_code) {
                this.take_code = take_code;
            }

            public String getTake_district() {
                return take_district;
            }

            public void setTake_district(String take_district) {
                this.take_district = take_district;
            }

            public String getTake_point_mobile() {
                return take_point_mobile;
            }

            public void setTake_point_mobile(String take_point_mobile) {
                this.take_point_mobile = take_point_mobile;
            }

            public String getTake_point_contacts() {
                return take_point_contacts;
            }

            public void setTake_point_contacts(String take_point_contacts) {
                this.take_point_contacts = take_point_contacts;
            }

            public String getTake_address() {
                return take_address;
            }

            public void setTake_address(String take_address) {
                this.take_address = take_address;
            }

            public String getTake_point_name() {
                return take_point_name;
            }

            public void setTake_point_name(String take_point_name) {
                this.take_point_name = take_point_name;
            }

            public String getTake_mobile() {
                return take_mobile;
            }

            public void setTake_mobile(String take_mobile) {
                this.take_mobile = take_mobile;
            }

            public int getOverTime() {
                return overTime;
            }

            public void setOverTime(int overTime) {
                this.overTime = overTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getAssociation_id() {
                return association_id;
            }

            public void setAssociation_id(int association_id) {
                this.association_id = association_id;
            }

            public String getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(String cancel_time) {
                this.cancel_time = cancel_time;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            /**
             * Returns null when no coupon was set, so callers check before use.
             */
            public CouponBean getCoupon() {
                return coupon;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

            public String getCreate() {
                return create;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public String getDeliver_code() {
                return deliver_code;
            }

            public void setDeliver_code(String deliver_code) {
                this.deliver_code = deliver_code;
            }

            public String getDeliver_name() {
                return deliver_name;
            }

            public void setDeliver_name(String deliver_name) {
                this.deliver_name = deliver_name;
            }

            public String getDeliver_time() {
                return deliver_time;
            }

            public void setDeliver_time(String deliver_time) {
                this.deliver_time = deliver_time;
            }

            public int getDeliver_way() {
                return deliver_way;
            }

            public void setDeliver_way(int deliver_way) {
                this.deliver_way = deliver_way;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getFarm_id() {
                return farm_id;
            }

            public void setFarm_id(int farm_id) {
                this.farm_id = farm_id;
            }

            public String getFarm_name() {
                return farm_name;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public double getGoodsMount() {
                return goodsMount;
            }

            public void setGoodsMount(double goodsMount) {
                this.goodsMount = goodsMount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLeave_msg() {
                return leave_msg;
            }

            public void setLeave_msg(String leave_msg) {
                this.leave_msg = leave_msg;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public double getMount() {
                return mount;
            }

            public void setMount(double mount) {
                this.mount = mount;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPerform_time() {
                return perform_time;
            }

            public void setPerform_time(String perform_time) {
                this.perform_time = perform_time;
            }

            public double getRealMount() {
                return realMount;
            }

            public void setRealMount(double realMount) {
                this.realMount = realMount;
            }

            public String getReceive_time() {
                return receive_time;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            /**
             * Returns the raw status code; any mapping of codes to labels or actions happens
             * outside this bean.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUser() {
                return user;
            }

            public void setUser(int user) {
                this.user = user;
            }

            /**
             * Returns the stored list itself; removing or adding items through it changes this
             * order's content directly.
             */
            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }

            /**
             * Declares no fields, so an instance carries no coupon data; the only thing kept is
             * whether coupon is null or not.
             */
            public static class CouponBean implements Serializable {
            }

            /**
             * One line item of an order: goods identity, two character and name pairs, image
             * strings and price figures. Like the outer classes it only stores what it is given.
             */
            public static class OrderDetailBean implements Serializable {

                private String create;
                private String farm_name;
                /**
                 * goods_character_one and goods_character_two each come with a matching name
                 * field; the four strings are independent and any of them may be null.
                 */
                private String goods_character_one;
                private String goods_character_one_name;
                private String goods_character_two;
                private String goods_character_two_name;
                /**
                 * goods_image and image_url are two distinct image fields; neither getter falls
                 * back to the other when one is empty.
                 */
                private String goods_image;
                private String goods_name;
                private String image_url;
                /**
                 * Int code that defaults to 0 when unset; no values are defined for it in this
                 * class.
                 */
                private int activityType;

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                private int goods_id;
                /**
                 * goods_num and limit are ints with no bounds checks; a zero or negative count is
                 * stored unchanged.
                 */
                private int goods_num;
                private int id;
                private int limit;
                /**
                 * Plain int field named order; it defaults to 0 and holds no reference to any
                 * OrdersBean object.
                 */
                private int order;
                private double deliver_price;
                private double goods_price;
                /**
                 * goods_total_price is stored separately and is not computed as goods_price times
                 * goods_num, so with goods_price 2.5 and goods_num 4 it still holds whatever was
                 * set, not necessarily 10.0.
                 */
                private double goods_total_price;
                private double mount;
                private double originalPrice;
                /**
                 * createtime is a second time string beside create; the two are set independently
                 * and nothing reconciles them.
                 */
                private String createtime;

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public double getDeliver_price() {
                    return deliver_price;
                }

                public void setDeliver_price(double deliver_price) {
                    this.deliver_price = deliver_price;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public int getOrder() {
                    return order;
                }

                public void setOrder(int order) {
                    this.order = order;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCreate() {
                    return create;
                }

                public void setCreate(String create) {
                    this.create = create;
                }

                public String getFarm_name() {
                    return farm_name;
                }

                public void setFarm_name(String farm_name) {
                    this.farm_name = farm_name;
                }

                public String getGoods_character_one() {
                    return goods_character_one;
                }

                public void setGoods_character_one(String goods_character_one) {
                    this.goods_character_one = goods_character_one;
                }

                public String getGoods_character_one_name() {
                    return goods_character_one_name;
                }

                public void setGoods_character_one_name(String goods_character_one_name) {
                    this.goods_character_one_name = goods_character_one_name;
                }

                public String getGoods_character_two() {
                    return goods_character_two;
                }

                public void setGoods_character_two(String goods_character_two) {
                    this.goods_character_two = goods_character_two;
                }

                public String getGoods_character_two_name() {
                    return goods_character_two_name;
                }

                public void setGoods_character_two_name(String goods_character_two_name) {
                    this.goods_character_two_name = goods_character_two_name;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public int getLimit() {
                    return limit;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public double getMount() {
                    return mount;
                }

                public void setMount(double mount) {
                    this.mount = mount;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                /**
                 * Returns the stored total as given; it is never derived from price and count
                 * here.
                 */
                public double getGoods_total_price() {
                    return goods_total_price;
                }

                public void setGoods_total_price(double goods_total_price) {
                    this.goods_total_price = goods_total_price;
                }
            }
        }
    }
}
