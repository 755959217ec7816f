/*
 * Shows the splash layout under a transparent status bar, asks for phone-state and storage
 * permissions, then opens MainActivity and closes. When the permissions are granted, it waits 500
 * ms and stores the device IMEI and a WebView user-agent string with a fixed suffix in
 * MyApplication's static fields before moving on. When they are denied, it moves on without those
 * values and, if a denial is permanent, also opens the app's permission settings.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.DeviceIdUtil;
import com.zenmetia.butianji.yjqmky.util.SpUtils;
import com.zenmetia.butianji.yjqmky.util.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();

        // Utils.closeAndroidPDialog is only called on Android P and later, before the permission
        // request starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Utils.closeAndroidPDialog();
        }

        requestPermission();

    }


    private void requestPermission() {
        // The rationale step resumes the request straight away without showing any explanation
        // first.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the grant, posted through a Handler created when
                        // onGranted fires.
                        MyApplication.imei = DeviceIdUtil.getIMEI(MyApplication.context);
                        // A WebView is built only to read its default user-agent string, which is
                        // stored with the suffix appended.
                        MyApplication.userAgent = new WebView(MyApplication.context).getSettings().getUserAgentString() + " TianjiPhone";
                        goNextActivity();
                    }
                }, 500)).onDenied(permissions -> {
            // A denial still opens the next screen. After that, a permanently denied permission
            // sends the user to the settings page; any other denial just closes the splash.
            goNextActivity();
            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                AndPermission.permissionSetting(this).execute();
            } else {
                finish();
            }
        }).start();
    }

    private void goNextActivity() {
        // A missing loginState counts as "0". Both known values start MainActivity, and any other
        // stored value starts nothing before finish.
        String loginState = SpUtils.getString(this, "loginState", "0");
        switch (loginState) {
            case "0"://未登录
                startActivity(new Intent(this, MainActivity.class));
                break;
            case "1"://已登录
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
        finish();
    }
}
