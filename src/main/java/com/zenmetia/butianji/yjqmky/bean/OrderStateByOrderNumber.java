package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /api/query-order: the pay state of one order as text ("未支付" / "已支付").
 */
public class OrderStateByOrderNumber {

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

        private String is_pay;

        public String getIs_pay() {
            return is_pay;
        }
    }
}
