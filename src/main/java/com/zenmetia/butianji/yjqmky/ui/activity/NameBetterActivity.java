/*
 * Fetches an order's name analysis from the server and lists the suggested names twenty at a time,
 * with five tabs that pick which block of twenty is shown. onCreate binds the views and sets up
 * the list before starting the request, so the adapter already exists when setData fills its
 * backing list. setData keeps the full list in mData. Each tab click recolors the tabs and copies
 * a new slice of mData into the same backing list. Tapping a name opens NameAnalysisDetailActivity
 * with that name's score and the order's surname fields.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameFullListSelectionTotalAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the names of an order in pages of 20, switched by five tabs.
 */
public class NameBetterActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_5)
    TextView tvTab5;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private NameFullListSelectionTotalAdapter mAdapter;

    /**
     * orderId comes from the launching intent. xing and duanYu stay null until setData reads them
     * from the response, and they are forwarded to the detail screen on item clicks.
     */
    private String orderId,duanYu,xing;

    /**
     * The adapter was built around this exact list, so pages are swapped by clearing and refilling
     * it in place, followed by notifyDataSetChanged, rather than by assigning a new list.
     */
    private ArrayList<NameAnalysisTotalInfo.DataBean.JinameBean> nameList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the whole name list from the response. It is null until setData runs, which is what
     * the tab click handler checks.
     */
    private List<NameAnalysisTotalInfo.DataBean.JinameBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_better);
        // Binding has to follow setContentView so the @BindView ids resolve against the inflated
        // layout. initView then depends on mRecyclerView being bound.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initData();
    }

    private void initView() {
        Toolbar mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nameList = new ArrayList<>();
        mAdapter = new NameFullListSelectionTotalAdapter(R.layout.item_name_full, nameList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        //不让recyclerview得到焦点
        mRecyclerView.setFocusableInTouchMode(false);
        // position indexes the current page, not mData. For example, on tab 3, position 0 is mData
        // entry 40.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(MyApplication.context, NameAnalysisDetailActivity.class);
            intent.putExtra("orderId",orderId);
            intent.putExtra("name",nameList.get(position).getXingMing());
            intent.putExtra("type","2");
            intent.putExtra("xing",xing);
            intent.putExtra("duanYu",duanYu);
            // Appending an empty string turns the score into a String extra, whatever its numeric
            // type.
            intent.putExtra("fenZhi",nameList.get(position).getFenZhi()+"");
            startActivity(intent);
        });

    }

    private void initData() {
        // The callback parses the body with Gson. Only a return_code of exactly "SUCCESS" fills
        // the list; any other code shows the server's return_msg as a toast.
        HttpManager.get("/api/detail?order_id=" + orderId, NameBetterActivity.this, (resultCode, response) -> {
            NameAnalysisTotalInfo info;
            try {
                info = new Gson().fromJson(response.body().string(), NameAnalysisTotalInfo.class);
                if (info.getReturn_code().equals("SUCCESS")) {
                    setData(info.getData().getJiname(),info.getData().getMingpan().getBaiJiaXing());
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, info.getReturn_msg());
                }
            } catch (IOException e) {
                // A failed body read leaves the list empty and no tab data set, and says so.
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
            }
        });
    }

    private String content, title;
    /**
     * currentTabPosition runs from 1 to 5 and starts at 1, which matches the first page that
     * setData shows.
     */
    private int currentTabPosition = 1, itemHeight = 200, bgHeight = 160;


    /**
     * Fills page one by copying entries 0 to 19 of data. If data has fewer than 20 entries, get
     * throws IndexOutOfBoundsException partway through the copy. Tab colors are not touched here.
     */
    public void setData(List<NameAnalysisTotalInfo.DataBean.JinameBean> data, NameAnalysisTotalInfo.DataBean.MingpanBean.BaiJiaXingBean baiJiaxing) {

        xing = baiJiaxing.getXing();
        duanYu = baiJiaxing.getDuanYu();
        nameList.clear();
        mData = data;
        for (int i = 0; i < 20; i++) {
            nameList.add(mData.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each case maps one tab view id to a position from 1 to 5, then redraws through
     * changeTabStage.
     */
    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5})
    public void onViewClicked(View view) {
        // Until the names have arrived there is no page to switch to.
        if (mData == null) return;
        switch (view.getId()) {
            case R.id.tv_tab_1:
                currentTabPosition = 1;
                changeTabStage();
                break;
            case R.id.tv_tab_2:
                currentTabPosition = 2;
                changeTabStage();
                break;
            case R.id.tv_tab_3:
                currentTabPosition = 3;
                changeTabStage();
                break;
            case R.id.tv_tab_4:
                currentTabPosition = 4;
                changeTabStage();
                break;
            case R.id.tv_tab_5:
                currentTabPosition = 5;
                changeTabStage();
                break;
            default:
                break;
        }
    }

    /**
     * The selected tab gets the first color and the other four get the second. The page offset is
     * (position - 1) * 20, so tab 4 gives changeData(60).
     */
    private void changeTabStage() {
        switch (currentTabPosition) {
            case 1:
                tvTab1.setTextColor(Color.parseColor("#A1C462"));
                tvTab2.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab3.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab4.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab5.setTextColor(Color.parseColor("#C5C5C5"));
                changeData(0);
                break;
            case 2:
                tvTab1.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab2.setTextColor(Color.parseColor("#A1C462"));
                tvTab3.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab4.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab5.setTextColor(Color.parseColor("#C5C5C5"));
                changeData(20);
                break;
            case 3:
                tvTab1.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab2.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab3.setTextColor(Color.parseColor("#A1C462"));
                tvTab4.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab5.setTextColor(Color.parseColor("#C5C5C5"));
                changeData(40);
                break;
            case 4:
                tvTab1.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab2.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab3.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab4.setTextColor(Color.parseColor("#A1C462"));
                tvTab5.setTextColor(Color.parseColor("#C5C5C5"));
                changeData(60);
                break;
            case 5:
                tvTab1.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab2.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab3.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab4.setTextColor(Color.parseColor("#C5C5C5"));
                tvTab5.setTextColor(Color.parseColor("#A1C462"));
                changeData(80);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the visible page with mData entries mPosition through mPosition + 19. Tab 5 at
     * offset 80 reads entries 80 to 99, so it needs at least 100 names in mData.
     */
    private void changeData(int mPosition) {
        nameList.clear();
        for(int i=0;i<20;i++){
            nameList.add(mData.get(mPosition+i));
        }
        mAdapter.notifyDataSetChanged();
    }

}
