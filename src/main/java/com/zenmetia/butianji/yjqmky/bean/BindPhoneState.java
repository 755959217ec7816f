package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /api/u-query: whether the order is paid and which phone it is bound to.
 */
public class BindPhoneState {

    private String return_code;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "1" when paid.
         */
        private String is_pay;
        private String phone;

        public String getIs_pay() {
            return is_pay;
        }

        public String getPhone() {
            return phone;
        }
    }
}
