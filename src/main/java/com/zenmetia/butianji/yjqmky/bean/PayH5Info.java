/*
 * Read-only holder for the H5 pay reply: a status code and message, then data with two address
 * strings, a name and the fee, all exposed only through getters.
 */
package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /pay/wx-pay asked with device=TianjiPhone, read for the H5 pay page address.
 */
public class PayH5Info {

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

        private String pay_url;
        private String pay_address;
        private String name;
        /**
         * The fee is a string, so parse it before any arithmetic or formatting.
         */
        private String total_fee;

        public String getPay_url() {
            return pay_url;
        }

        public String getPay_address() {
            return pay_address;
        }

        public String getName() {
            return name;
        }

        public String getTotal_fee() {
            return total_fee;
        }
    }
}
