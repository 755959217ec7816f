/*
 * Application subclass that, on start-up, stores the application Context in a static field and
 * initializes Bugly crash reporting. Its static fields hold app-wide values that other classes
 * read, such as userAgent, which HttpManager sends with each request, and context, which
 * checkNetwork uses.
 */
package com.zenmetia.butianji.yjqmky.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    public static Context context;

    public static Activity mActivity;

    public static String imei = "";
    public static String channel = "cs2gw5nszw5";
    public static String userAgent = "TianjiPhone";
    public static String orderId = "sand3474777373728894";
    public static String phone = "";

    @Override
    public void onCreate() {
        super.onCreate();

        //获取全局应用的Context对象
        context = getApplicationContext();

        //初始化第三方的SDK
        initSDK();//Bugly
    }

    private void initSDK() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);//异常SDK
    }
}
