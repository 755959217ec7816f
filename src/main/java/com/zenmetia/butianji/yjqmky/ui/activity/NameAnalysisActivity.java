/*
 * Result screen for one order that shows two pages in a ViewPager, a free name page and a chart
 * analysis page, controlled by an IndicatorView and two title tabs. initView creates both
 * fragments before initData sends the request, because the response callback calls setData on both
 * of them. The request uses the order id taken from the launching intent, together with the device
 * token and channel from MyApplication. A SUCCESS reply is passed to both pages; any other reply
 * shows its message as a toast.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.fragment.ChartAnalysisFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.NameFreeFragment;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class NameAnalysisActivity extends BaseActivity {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.indicator_view)
    IndicatorView indicatorView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private NameFreeFragment nameFreeFragment;
    private ChartAnalysisFragment chartAnalysisFragment;

    /**
     * Read from the "orderId" intent extra in initData and exposed through getOrderId.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_analysis);
        ButterKnife.bind(this);
        // This order matters: the callback in initData uses nameFreeFragment and
        // chartAnalysisFragment, which exist only after initView has run.
        initView();
        initData();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Values are joined straight into the query string; a missing "orderId" extra is null and
        // is concatenated as the text "null".
        HttpManager.get("/pay/wx-pay?token=" + MyApplication.imei + "&order_id=" + orderId + "&channel=" + MyApplication.channel + "&goods_flag=yjqm&pay_flag=wxpay&is_mh=1",
                this, (resultCode, response) -> {
                    try {
                        NameAnalysisInfo data = new Gson().fromJson(response.body().string(), NameAnalysisInfo.class);
                        if (data.getReturn_code().equals("SUCCESS")) {

                            // The same parsed NameAnalysisInfo object is handed to both pages, so
                            // each page reads its own part from one reply.
                            chartAnalysisFragment.setData(data);
                            nameFreeFragment.setData(data);
                        } else {
                            // The application context is used for the toast, so it does not depend
                            // on this activity still being open.
                            ToastUtils.showShortToastForCenter(MyApplication.context, data.getReturn_msg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
                    }
                });
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        // 设置返回按钮点击事件
        mToolbar.setNavigationOnClickListener((view) -> finish());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
        // One bundle is shared by both fragments; it tells each fragment, under the key
        // "activity", which screen is hosting it.
        Bundle bundle = new Bundle();
        bundle.putString("activity","NameAnalysisActivity");
        nameFreeFragment = new NameFreeFragment();
        nameFreeFragment.setArguments(bundle);
        fragments.add(nameFreeFragment);
        chartAnalysisFragment = new ChartAnalysisFragment();
        chartAnalysisFragment.setArguments(bundle);
        fragments.add(chartAnalysisFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The fixed count of 2 matches the two fragments added above; adding a page means
                // changing both places.
                return 2;
            }
        });
        indicatorView.setViewPager(viewPager);
        // Links the indicator to the pager and starts on the first page, the free name page.
        indicatorView.setIndexWithViewPager(0);
    }

    /**
     * Moves the indicator, and with it the pager, forward by one page; for example, from page 0 to
     * the chart page.
     */
    public void changeFragment() {
        indicatorView.increaseSelectedIndexWithViewPager();
    }

    /**
     * The first title selects page 0 and the second title selects page 1, keeping the indicator
     * and the pager in step.
     */
    @OnClick({R.id.tv_title_1, R.id.tv_title_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_1:
                indicatorView.setIndexWithViewPager(0);
                break;
            case R.id.tv_title_2:
                indicatorView.setIndexWithViewPager(1);
                break;
        }
    }


}
