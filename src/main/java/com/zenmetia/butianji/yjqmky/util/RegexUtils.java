/*
 * Both checks use one pattern: 1, then a digit from 3 to 9, then nine digits; null input throws.
 */
package com.zenmetia.butianji.yjqmky.util;

public class RegexUtils {

    private static final String MOBILE = "^1[3-9]\\d{9}$";

    public static boolean checkPhone(String phone) {
        return phone.matches(MOBILE);
    }

    public static boolean checkMobile(String mobile) {
        return mobile.matches(MOBILE);
    }
}
