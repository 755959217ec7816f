/*
 * Shows a list of names 20 at a time, picked from a longer list by five tabs, under a surname
 * header and its descriptive text. The host calls setData with the full list and the surname info.
 * That call stores the full list, fills the shared nameList with the first 20 names and refreshes
 * the adapter. Tab taps and the wrap-around arrows set currentTabPosition, recolor the tabs,
 * refill nameList from mData and scroll back to the top. setData must run before any tab or
 * description tap, because mData and content are set only there.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameFullListSelectionTotalAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisDetailActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisTotalActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.FirstNameDialog;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.zenmetia.butianji.yjqmky.util.Utils;
import com.zenmetia.butianji.yjqmky.widget.TextViewVertical;

import java.util.ArrayList;
import java.util.List;

public class NameSelectionFragment extends Fragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_dec)
    TextViewVertical tvNameDec;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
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
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Tabs are numbered 1 to 5. Tab n shows the names from index (n-1)*20 of mData.
     */
    private int currentTabPosition = 1;
    /**
     * Starts at 200 and is replaced by the measured RecyclerView height divided by the row count,
     * once layout gives the list a nonzero height.
     */
    private int itemHeight = 200;
    /**
     * Starts at 160 and is replaced in setData by the measured background height minus 40dp.
     */
    private int bgHeight = 160;
    private LinearLayoutManager linearLayoutManager;

    private NameFullListSelectionTotalAdapter mAdapter;
    /**
     * Holds the full list passed to setData. Each tab copies one 20-entry slice of it into
     * nameList.
     */
    private List<NameAnalysisTotalInfo.DataBean.JinameBean> mData;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place and then followed by
     * notifyDataSetChanged, so the adapter keeps the same list object.
     */
    private ArrayList<NameAnalysisTotalInfo.DataBean.JinameBean> nameList;
    private String title;
    private String content;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = View.inflate(MyApplication.context, R.layout.fragment_name_selection, null);
        // Binding must happen before initView, because initView uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Turning the right arrow 180 degrees makes it point the other way, so both arrows can use
        // one image.
        ivArrowRight.setRotation(180);
        tvName.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvNameDec.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));

        tvNameDec.setTextSize(36);

        nameList = new ArrayList<>();

        mAdapter = new NameFullListSelectionTotalAdapter(R.layout.item_name_full, nameList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Row height can only be worked out after layout, so a global layout listener waits for
        // it.
        ViewTreeObserver viewTreeObserver = mRecyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that report a zero height are skipped. The listener stays
                // registered until a real height arrives.
                if (mRecyclerView.getHeight() > 0) {
                    // 通过获取完Recyclerview 高度后，注销监听
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mRecyclerView.getHeight();

                    // For example, a 2000px list with 20 names gives rows of 100px.
                    itemHeight = height / nameList.size();
                    LogUtil.e("itemHeight", itemHeight + "");
                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mAdapter.setOnItemClickListener((adapter,view,position) -> {
            Intent intent = new Intent(MyApplication.context, NameAnalysisDetailActivity.class);
            // The host activity must be a NameAnalysisTotalActivity, since the cast pulls the
            // order id from it.
            intent.putExtra("orderId", ((NameAnalysisTotalActivity) getActivity()).getOrderId());
            intent.putExtra("name", nameList.get(position).getXingMing());
            intent.putExtra("type", "2");
            startActivity(intent);
        });
        tvNameDec.setOnClickListener(v->{
            // A dialog opens only for descriptions longer than 96 characters. Shorter text does
            // nothing on tap.
            if (getActivity() == null||content.length() <= 96){
                return;
            }
            new FirstNameDialog(getActivity(),title,content);
        });
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views and the adapter already exist here.
        initData();
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView, so they do not outlive the
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5, R.id.iv_arrow_right,R.id.iv_arrow_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:{
                if (currentTabPosition == 1){
                    currentTabPosition = 5;
                }else {
                    --currentTabPosition;
                }
                changeTabStage();
                break;
            }
            case R.id.iv_arrow_right:{
                if (currentTabPosition == 5){
                    currentTabPosition = 1;
                }else {
                    ++currentTabPosition;
                }
                changeTabStage();
                break;
            }
            case R.id.tv_tab_1: {
                currentTabPosition = 1;
                changeTabStage();
                break;
            }
            case R.id.tv_tab_2: {
                currentTabPosition = 2;
                changeTabStage();
                break;
            }
            case R.id.tv_tab_3: {
                currentTabPosition = 3;
                changeTabStage();
                break;
            }
            case R.id.tv_tab_4: {
                currentTabPosition = 4;
                changeTabStage();
                break;
            }
            case R.id.tv_tab_5: {
                currentTabPosition = 5;
                changeTabStage();
                break;
            }
        }
    }

    /**
     * The selected tab is colored #FCB647 and the other four are black. Then the matching 20-name
     * slice is loaded: tab 1 starts at 0, tab 2 at 20, and on up to tab 5 at 80.
     */
    private void changeTabStage() {
        LogUtil.e("scrollY--currentTabPosition", currentTabPosition + "");
        switch (currentTabPosition) {
            case 1: {
                tvTab1.setTextColor(Color.parseColor("#FCB647"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                changeData(0);
                break;
            }
            case 2: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#FCB647"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                changeData(20);
                break;
            }
            case 3: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#FCB647"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                changeData(40);
                break;
            }
            case 4: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#FCB647"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                changeData(60);
                break;
            }
            case 5: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#FCB647"));
                changeData(80);
                break;
            }
        }
    }

    /**
     * Copies mData[startIndex] through mData[startIndex+19] into nameList. For tab 3, startIndex
     * is 40, so entries 40 to 59 are shown. mData must hold at least startIndex+20 entries, which
     * is 100 for tab 5.
     */
    private void changeData(int startIndex) {
        nameList.clear();
        for (int i = 0; i < 20; i++) {
            nameList.add(mData.get(startIndex + i));
        }
        mAdapter.notifyDataSetChanged();
        // A zero-velocity fling replaces any fling in progress, so the smooth scroll back to the
        // top is not overridden.
        mScrollView.fling(0);
        mScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Recolors the tabs the same way changeTabStage does, but leaves nameList and the scroll
     * position unchanged.
     */
    private void changeTabStageWithoutScroll() {
        switch (currentTabPosition) {
            case 1: {
                tvTab1.setTextColor(Color.parseColor("#FCB647"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 2: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#FCB647"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 3: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#FCB647"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 4: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#FCB647"));
                tvTab5.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 5: {
                tvTab1.setTextColor(Color.parseColor("#000000"));
                tvTab2.setTextColor(Color.parseColor("#000000"));
                tvTab3.setTextColor(Color.parseColor("#000000"));
                tvTab4.setTextColor(Color.parseColor("#000000"));
                tvTab5.setTextColor(Color.parseColor("#FCB647"));
                break;
            }
        }
    }


    /**
     * Entry point for the host. It sets the header to the surname plus 氏 and the description to
     * its phrase, and shows the first 20 names, which is the tab 1 slice. data must hold at least
     * 20 entries.
     */
    public void setData(List<NameAnalysisTotalInfo.DataBean.JinameBean> data, NameAnalysisTotalInfo.DataBean.MingpanBean.BaiJiaXingBean baiJiaXingBean) {
        // title and content are kept in fields because the description click handler passes them
        // to FirstNameDialog.
        title = baiJiaXingBean.getXing() + "氏";
        tvName.setText(title);
        content = baiJiaXingBean.getDuanYu();
        tvNameDec.setText(content);
        // Scrolls the horizontal view right by its own width. If the view has not been laid out
        // yet, its width is 0 and it does not move.
        mHorizontalScrollView.scrollBy(mHorizontalScrollView.getWidth(), 0);

        // Refills the adapter's existing list in place rather than replacing it, so the adapter
        // sees the new rows after notifyDataSetChanged.
        nameList.clear();
        this.mData = data;
        for (int i = 0; i < 20; i++) {
            nameList.add(mData.get(i));
        }
        mAdapter.notifyDataSetChanged();

        // Posting to the view defers the read until the view has been measured. Reading the height
        // directly here could give 0.
        ivBg.post(() -> {
            bgHeight = ivBg.getMeasuredHeight() - Utils.dp2px(40);
            LogUtil.e("bgHeight", "-----" + bgHeight);
        });
    }
}
