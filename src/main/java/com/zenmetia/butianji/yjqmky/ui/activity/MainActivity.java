/*
 * Home shell that hosts three tab fragments under a bottom navigation bar built with
 * EasyNavigationBar. On creation it fills MyApplication.imei from DeviceIdUtil when that value is
 * still empty, so later requests that send it as a token have a value. The back key uses a
 * press-twice-to-exit rule timed against the last warning.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.fragment.HomeFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.MineFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.MoreFragment;
import com.zenmetia.butianji.yjqmky.util.DeviceIdUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private EasyNavigationBar mNavigationBar;
    /**
     * Time of the last warning toast; it starts at 0, so the first back press is always more than
     * 2000 ms later and always warns.
     */
    private long firstPressTime = 0;
    private String[] tabText = {"国学起名", "定制起名", "个人中心"};
    private int[] normalIcon = {R.mipmap.main_bottom_home, R.mipmap.main_bottom_custom, R.mipmap.main_bottom_me};
    private int[] selectedIcon = {R.mipmap.main_bottom_hone_selected, R.mipmap.main_bottom_custom_selected, R.mipmap.main_bottom_me_selected};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The identifier is only looked up when it is empty, so a value already set elsewhere is
        // kept.
        if (TextUtils.isEmpty(MyApplication.imei)){
            MyApplication.imei= DeviceIdUtil.getIMEI(this);
        }
        Log.e("User-Agent",MyApplication.userAgent);
        initView();

    }

    private void initView() {
        mNavigationBar=findViewById(R.id.mNavigationBar);
        // The fragment order must match the order of tabText, normalIcon and selectedIcon, because
        // the bar pairs them by index; home, custom naming, then personal center.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new MoreFragment());
        fragments.add(new MineFragment());

        mNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectedIcon)
                .iconSize(34)
                .tabTextSize(10)
                .normalTextColor(Color.parseColor("#DCDCDC"))
                .selectTextColor(Color.parseColor("#333C4F"))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .navigationBackground(Color.parseColor("#F6F7F8"))
                .build();
    }

    @Override
    public void onBackPressed() {
        long secondPressedTime = System.currentTimeMillis();
        // Presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one exits; presses at
        // 10000 ms and 12500 ms are 2500 ms apart, so the second one warns again and becomes the
        // new reference time.
        if (secondPressedTime - firstPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstPressTime = secondPressedTime;
        } else {
            super.onBackPressed();
        }
    }
}
