/*
 * Read-only holder for the order list reply: a status code and message at the top, then data with
 * the total and the list of order rows; all leaf fields are strings with getters and no setters.
 */
package com.zenmetia.butianji.yjqmky.bean;

import java.util.List;

/**
 * Answer of /api/order-list: one page of orders and the total count.
 */
public class OrderListInfo {

    private String return_code;
    private String return_msg;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string, so parse it before comparing it with the number of rows received.
         */
        private String total;
        private List<OrderListBean> order_list;

        public String getTotal() {
            return total;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * One order row; price and created_at are plain strings too, so sums and date sorting need
         * parsing first.
         */
        public static class OrderListBean {

            private String order_no;
            /**
             * Text such as "未支付".
             */
            private String is_pay;
            private String surname;
            private String created_at;
            private String price;

            public String getOrder_no() {
                return order_no;
            }

            public String getIs_pay() {
                return is_pay;
            }

            public String getSurname() {
                return surname;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
