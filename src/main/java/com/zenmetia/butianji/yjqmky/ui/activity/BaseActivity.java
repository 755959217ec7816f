package com.zenmetia.butianji.yjqmky.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.zenmetia.butianji.yjqmky.global.MyApplication;

/**
 * Base of the app's screens. Keeps MyApplication.mActivity pointing at the screen in front.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.mActivity = this;
    }
}
