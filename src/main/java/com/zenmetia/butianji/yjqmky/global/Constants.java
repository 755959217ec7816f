/*
 * Holds app-wide string constants: the server base address, key names for stored values such as
 * the token and login state, message-screen keys and screen names that other classes read.
 */
package com.zenmetia.butianji.yjqmky.global;

public class Constants {

    /**
     * Not final, so it can be changed at run time. HttpManager joins it to the path in post,
     * postFile, get and getWithoutLoadingDialog.
     */
    public static String BaseURL = "http://api.example";
    public static final String servicePhoneNumber = "000-0000000";

    public static final String name = "name";
    public static final String type = "type";
    public static final String TOKEN = "token";

    public static final String loginState = "loginState";

    /**
     * WX AppId
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

    public static final String orderId = "orderId";//订单号

    public static final String NameAnalysisActivity = "NameAnalysisActivity";
    public static final String NameAnalysisTotalActivity = "NameAnalysisTotalActivity";

}
