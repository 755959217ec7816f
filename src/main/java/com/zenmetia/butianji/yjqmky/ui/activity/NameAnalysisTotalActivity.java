/*
 * Shows the results for one order as four swipeable fragment pages, and prompts the user to bind a
 * phone number. onCreate reads "orderId" from the intent before initView and initData, because
 * both requests put it in their URLs. initView creates the four fragments first, so the detail
 * response handled in initData can hand parts of the reply to each of them. checkBindPhoneState
 * asks whether the order has a phone bound and either builds BindPhoneDialog or hides the bind
 * button; the public hideBindPhone hides that button too.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BindPhoneState;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.dialog.BindPhoneDialog;
import com.zenmetia.butianji.yjqmky.ui.fragment.BabyLifeFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.ChartAnalysisTotalFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.NameFreeTotalFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.NameSelectionFragment;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class NameAnalysisTotalActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private NameSelectionFragment nameSelectionFragment;
    private BabyLifeFragment babyLifeFragment;
    private ChartAnalysisTotalFragment chartAnalysisTotalFragment;
    private NameFreeTotalFragment nameFreeTotalFragment;
    /**
     * Set once in onCreate from the intent extra and used in both request URLs; it is also
     * readable through the getter.
     */
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_analysis_total);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initData();
    }

    private void initData() {
        HttpManager.get("/api/detail?order_id=" + orderId, this, (resultCode, response) -> {
            try {
                // The body is read as a string only once. A failure while reading it raises
                // IOException and goes to the catch below.
                NameAnalysisTotalInfo nameAnalysisTotalInfo = new Gson().fromJson(response.body().string(), NameAnalysisTotalInfo.class);
                // Any return_code other than "SUCCESS" leaves the fragments without data and shows
                // the server's return_msg instead.
                if (nameAnalysisTotalInfo.getReturn_code().equals("SUCCESS")) {
                    babyLifeFragment.setData(nameAnalysisTotalInfo.getData().getBbmg());
                    // The mingpan's BaiJiaXing value is passed to both the free-name page and the
                    // selection page along with their own name lists.
                    nameFreeTotalFragment.setData(nameAnalysisTotalInfo.getData().getFreename(), nameAnalysisTotalInfo.getData().getMingpan().getBaiJiaXing());
                    chartAnalysisTotalFragment.setData(nameAnalysisTotalInfo.getData().getMingpan());
                    nameSelectionFragment.setData(nameAnalysisTotalInfo.getData().getJiname(), nameAnalysisTotalInfo.getData().getMingpan().getBaiJiaXing());
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, nameAnalysisTotalInfo.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure shows a fixed retry message rather than the server's text.
                ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
            }
        });
    }

    private void initView() {
        // This starts the phone-state request; its reply is handled in the callback, not before
        // the rest of initView runs.
        checkBindPhoneState();
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The order in which fragments are added sets the page order: selection, baby life, chart
        // analysis, free name.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        nameSelectionFragment = new NameSelectionFragment();
        fragments.add(nameSelectionFragment);
        babyLifeFragment = new BabyLifeFragment();
        fragments.add(babyLifeFragment);
        chartAnalysisTotalFragment = new ChartAnalysisTotalFragment();
        fragments.add(chartAnalysisTotalFragment);
        nameFreeTotalFragment = new NameFreeTotalFragment();
        fragments.add(nameFreeTotalFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count is fixed at 4 and must match the list size, or getItem would index
                // past the end or pages would go unused.
                return 4;
            }
        });
        // A limit of 4 keeps every other page's view created while the user swipes, so pages are
        // not rebuilt when the user returns to them.
        viewPager.setOffscreenPageLimit(4);
        indicatorView.setViewPager(viewPager);
    }

    @OnClick(R.id.tv_bind_phone)
    public void onViewClicked() {
        // The fast-double-click check stops a quick repeat tap from building a second dialog.
        if (!ButtonUtils.isFastDoubleClick()) {
            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(NameAnalysisTotalActivity.this);
        }
    }

    public void hideBindPhone() {
        tvBindPhone.setVisibility(View.GONE);
    }

    private void checkBindPhoneState() {
        HttpManager.get("/api/u-query?order_id=" + orderId, this, (resultCode, response) -> {
            try {
                BindPhoneState bindPhoneState = new Gson().fromJson(response.body().string(), BindPhoneState.class);
                // A return_code other than "SUCCESS" leaves the bind button visible and shows no
                // message.
                if (bindPhoneState.getReturn_code().equals("SUCCESS")) {
                    // A null or empty phone means no phone is bound, so the dialog is built; any
                    // other value hides the button.
                    if (TextUtils.isEmpty(bindPhoneState.getData().getPhone())) {
                        BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(NameAnalysisTotalActivity.this);
                    } else {
                        tvBindPhone.setVisibility(View.GONE);
                    }
                }
            } catch (IOException e) {
                // A read failure is only logged, so the bind button stays visible.
                e.printStackTrace();
            }
        });
    }

}
