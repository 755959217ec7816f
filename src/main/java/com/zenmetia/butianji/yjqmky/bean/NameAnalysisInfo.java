/*
 * Read-only holder for the pay order reply, nested three levels deep. The top carries a status
 * code and message, and data carries the two prices, the user_info echoed back for the order and
 * the js_param needed to start payment. Every leaf value is a string and there are no setters.
 * OrderConfirmInfo extends it without adding fields, so both products share this one shape.
 */
package com.zenmetia.butianji.yjqmky.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of /pay/wx-pay. user_info.content is a JSON string in the NameAnalysisContentInfo shape
 * for the one-key naming product (goods_flag yjqm), in the OrderConfirmContentInfo shape for the
 * BaZi naming product (bzqm, read as OrderConfirmInfo).
 */
public class NameAnalysisInfo {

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
         * Both prices stay strings, so parse them before any arithmetic or comparison.
         */
        private String total_fee;
        private String old_price;
        private UserInfoBean user_info;
        /**
         * Of the nested types only JsParamBean is Serializable, so only this part can be put into
         * an Intent extra as it is.
         */
        private JsParamBean js_param;

        public String getTotal_fee() {
            return total_fee;
        }

        public String getOld_price() {
            return old_price;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public JsParamBean getJs_param() {
            return js_param;
        }

        public static class UserInfoBean {

            private String is_born;
            private String surname;
            private String sex;
            private String solar;
            private String lunar;
            private String hour;
            /**
             * Holds JSON as text rather than as a nested object, so it needs a second parse into
             * the shape the class comment names for the product.
             */
            private String content;

            public String getIs_born() {
                return is_born;
            }

            public String getSurname() {
                return surname;
            }

            public String getSex() {
                return sex;
            }

            public String getSolar() {
                return solar;
            }

            public String getLunar() {
                return lunar;
            }

            public String getHour() {
                return hour;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * WeChat pay request parameters. Serializable because PayActivity receives them as an
         * Intent extra.
         */
        public static class JsParamBean implements Serializable {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * The JSON key is package, a Java keyword that can't be a field name, so this
             * annotation maps it onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
