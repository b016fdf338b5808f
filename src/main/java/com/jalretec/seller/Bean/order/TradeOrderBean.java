/*
 * Holds one page of trade orders as plain data. TradeOrderBean extends ResponseBean and adds a
 * single data field. Its DataBean carries the paging values and a list of ListBean orders, and
 * each order carries its own list of OrderDetailBean line items. Values only go in through setters
 * and come out through getters, and nothing is computed, checked or converted, so any rule about
 * what the numbers mean must be kept by whoever fills or reads the object. Lists are stored and
 * returned by reference, so the tree is shared between the code that set it and the code that
 * reads it, not copied.
 */
package com.jalretec.seller.Bean.order;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to what ResponseBean provides. A new instance has data null until
 * setData runs, so a reader must handle a missing page before calling getData().getList(), or it
 * gets a NullPointerException.
 */
public class TradeOrderBean extends ResponseBean implements Serializable {


    private DataBean data;

    /**
     * Returns the same DataBean that was stored, not a copy, so changing fields through the result
     * changes this response too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page of orders plus its paging values. When a field is never set, each int stays 0 and each
     * String and the list stay null, so a total of 0 cannot be told apart from a total that was
     * never filled in.
     */
    public static class DataBean implements Serializable {

        /**
         * Orders on this page. It is null until setList runs, and an empty list is kept as given
         * rather than being replaced.
         */
        private List<ListBean> list;
        /**
         * next and previous are held as plain Strings. Nothing here parses them or checks that
         * they agree with page, so a non-null next does not imply a later page exists.
         */
        private String next;
        private int num;
        private int page;
        private int pageSize;
        private String previous;
        /**
         * start, page, pageSize, num and total are stored independently. Setting page 2 and
         * pageSize 10 does not set start to 10 or num to list.size(), so any relation among them
         * holds only if the caller keeps it.
         */
        private int start;
        private int total;


        /**
         * Hands out the stored list itself. Adding or removing through it changes this DataBean,
         * and two readers calling it see each other's changes.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getNext() {
            return next;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPrevious() {
            return previous;
        }

        public int getStart() {
            return start;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * through getList. For serialization to work, the list instance itself must be
         * Serializable, as ArrayList is, since serializing a reachable non-serializable object
         * throws NotSerializableException.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * One order on the page. Every field is an independent value, and the order_detail list
         * holds the line items using this file's own OrderDetailBean type.
         */
        public static class ListBean implements Serializable {

            private String address;
            private String code;
            private int collagePrivileCount;
            private String contacts;
            private String create;
            private int delive;
            private String deliver_code;
            private String deliver_name;
            private String deliver_simple_name;
            private int deliver_way;
            private String end_time;
            private int farm_id;
            private String farm_name;
            private int id;
            private String mobile;
            private int nonpayment;
            private String pay_time;
            private int res;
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
             * Not counted from order_detail: two line items do not make totalNum 2, and goods_num
             * values are not summed, unless the caller sets it so.
             */
            private int totalNum;
            /**
             * Not derived from the line items. Items with goods_total_price 3.0 and 4.5 leave
             * totalPrice at 0.0 until setTotalPrice(7.5) is called.
             */
            private double totalPrice;
            private int type;
            private int wait;
            /**
             * The only ListBean field with an initializer, and false equals the default a boolean
             * gets anyway. Its getter is isHideCountdown and its setter is setHideCountdown, so
             * the JavaBeans property name is hideCountdown while the field name is
             * isHideCountdown. Tools that bind by field see one name, and tools that bind by
             * getter and setter see the other.
             */
            private boolean isHideCountdown = false;

            /**
             * Line items of this order. It is null until set, and it is shared by reference like
             * the page list.
             */
            private List<OrderDetailBean> order_detail;

            public String getAddress() {
                return address;
            }

            public String getCode() {
                return code;
            }

            public int getCollagePrivileCount() {
                return collagePrivileCount;
            }

            public String getContacts() {
                return contacts;
            }

            public String getCreate() {
                return create;
            }

            public int getDelive() {
                return delive;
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

            public String getMobile() {
                return mobile;
            }

            public int getNonpayment() {
                return nonpayment;
            }

            public String getPay_time() {
                return pay_time;
            }

            public int getRes() {
                return res;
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

            public int getTotalNum() {
                return totalNum;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public int getType() {
                return type;
            }

            public int getWait() {
                return wait;
            }

            /**
             * Returns false unless setHideCountdown(true) has been called on this instance.
             */
            public boolean isHideCountdown() {
                return isHideCountdown;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCollagePrivileCount(int collagePrivileCount) {
                this.collagePrivileCount = collagePrivileCount;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setDelive(int delive) {
                this.delive = delive;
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

            /**
             * Writes the isHideCountdown field even though the parameter is named hideCountdown,
             * which matches the JavaBeans pairing with isHideCountdown().
             */
            public void setHideCountdown(boolean hideCountdown) {
                isHideCountdown = hideCountdown;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNonpayment(int nonpayment) {
                this.nonpayment = nonpayment;
            }

            /**
             * Stores the caller's list itself, so edits the caller makes afterwards are visible
             * through getOrder_detail.
             */
            public void setOrder_detail(List<OrderDetailBean> order_detail) {
                this.order_detail = order_detail;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setRes(int res) {
                this.res = res;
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

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWait(int wait) {
                this.wait = wait;
            }

            /**
             * A line item of one ListBean. It is a different type from
             * TradeOrderDetailBean.DataBean.OrderDetailBean despite sharing the simple name, so an
             * import or qualified name must pick the right one, and the two cannot be assigned to
             * each other.
             */
            public static class OrderDetailBean implements Serializable {

                private String characterOne;
                private String characterOneName;
                private String characterTwo;
                private String characterTwoName;
                private String create;
                private double deliver_price;
                private int goods_id;
                private String goods_name;
                private int goods_num;
                private double goods_price;
                /**
                 * Kept apart from goods_num and goods_price. goods_num 3 with goods_price 2.5 does
                 * not produce 7.5 here, so the stored total is only what the setter received.
                 */
                private double goods_total_price;
                private String image_url;
                private int order;
                /**
                 * originalPrice and goods_price are stored side by side with no relation enforced,
                 * so either may be larger or equal.
                 */
                private double originalPrice;

                public String getCharacterOne() {
                    return characterOne;
                }

                public String getCharacterOneName() {
                    return characterOneName;
                }

                public String getCharacterTwo() {
                    return characterTwo;
                }

                public String getCharacterTwoName() {
                    return characterTwoName;
                }

                public String getCreate() {
                    return create;
                }

                public double getDeliver_price() {
                    return deliver_price;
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

                public double getGoods_price() {
                    return goods_price;
                }

                public double getGoods_total_price() {
                    return goods_total_price;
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

                public void setCharacterOne(String characterOne) {
                    this.characterOne = characterOne;
                }

                public void setCharacterOneName(String characterOneName) {
                    this.characterOneName = characterOneName;
                }

                public void setCharacterTwo(String characterTwo) {
                    this.characterTwo = characterTwo;
                }

                public void setCharacterTwoName(String characterTwoName) {
                    this.characterTwoName = characterTwoName;
                }

                public void setCreate(String create) {
                    this.create = create;
                }

                public void setDeliver_price(double deliver_price) {
                    this.deliver_price = deliver_price;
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

                public void setGoods_total_price(double goods_total_price) {
                    this.goods_total_price = goods_total_price;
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
        }
    }

}
