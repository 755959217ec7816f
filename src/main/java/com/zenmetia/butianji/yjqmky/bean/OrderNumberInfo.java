/*
 * Read-only holder: a status code, a message, and data with the order number and channel, all
 * strings with getters only.
 */
package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /api/order: the new order's number and channel.
 */
public class OrderNumberInfo {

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
         * Null until something sets it, since the field has no initial value.
         */
        private String order_no;
        private String channel;

        public String getOrder_no() {
            return order_no;
        }

        public String getChannel() {
            return channel;
        }
    }
}
