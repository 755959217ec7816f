/*
 * Shows a name-analysis chart with the user's birth details, a verdict line and a four-column grid
 * of suggested name words. onCreateView binds the views and attaches an adapter over nameList.
 * onActivityCreated records which activity opened the fragment, read from its "activity" argument.
 * setData fills the text views, and when the user info carries JSON content it parses that with
 * Gson to refine the solar date, set the description and fonts, and refill the grid.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameWordListAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisContentInfo;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChartAnalysisFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_name_first)
    TextView tvNameFirst;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_calendar_china)
    TextView tvCalendarChina;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<String> nameList;
    private NameWordListAdapter mAdapter;
    @BindView(R.id.tv_animal)
    TextView tvAnimal;

    /**
     * Set only when the "activity" argument is one of the two known names; otherwise it stays
     * null.
     */
    private String activityContainer;
    @BindView(R.id.iv_born_state)
    TextView tv_born_state;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(MyApplication.context, R.layout.fragment_chart_analysis, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        nameList = new ArrayList<>();
        mAdapter = new NameWordListAdapter(R.layout.item_name_wored, nameList);
        // The grid is vertical with four columns, and nested scrolling is turned off so an
        // enclosing scroll container does the scrolling.
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApplication.context, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String activity = bundle.getString("activity");
            if (activity != null && activity.equals("NameAnalysisActivity")) {
                activityContainer = "NameAnalysisActivity";
            } else if (activity != null && activity.equals("NameAnalysisTotalActivity")) {
                activityContainer = "NameAnalysisTotalActivity";
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Must be called while views are bound, and data, its DataBean and the user info must all be
     * non-null, since each is dereferenced directly.
     */
    public void setData(NameAnalysisInfo data) {
        NameAnalysisInfo.DataBean.UserInfoBean userInfo = data.getData().getUser_info();
        tvNameFirst.setText("姓氏：" + userInfo.getSurname());
        tv_born_state.setText(userInfo.getSurname());
        tvSex.setText("性别：" + userInfo.getSex());
        tvCalendar.setText("公历：" + userInfo.getSolar());
        tvCalendarChina.setText("农历：" + userInfo.getLunar() + " " + userInfo.getHour());
        String content = userInfo.getContent();
        LogUtil.e("content", content);

        // Without JSON content the fragment keeps the plain solar date and leaves the description,
        // fonts and grid unchanged.
        if (!TextUtils.isEmpty(content)) {
            NameAnalysisContentInfo contentInfo = new Gson().fromJson(content, NameAnalysisContentInfo.class);
            // Overwrites the solar line set above with the content's own date and hour, so a date
            // D and hour H become "公历：D H时".
            tvCalendar.setText("公历：" + contentInfo.getMingpan().getUserinfo().getGbdtime() + " " + contentInfo.getMingpan().getUserinfo().getGshicheng() + "时");


            NameAnalysisContentInfo.MingpanBean.SxyzBean sxyz = contentInfo.getMingpan().getSxyz();
            tvDec.setText(sxyz.getDuanYu());

            // The same bundled font asset is loaded separately for each of the three title views.
            tvTitle1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            tvTitle2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            tv_born_state.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));

            List<String> qmjy = contentInfo.getMingpan().getQmjy();
            // The list is cleared and refilled in place because the adapter holds this same list;
            // notifyDataSetChanged then redraws the grid with the new words.
            nameList.clear();
            nameList.addAll(qmjy);
            mAdapter.notifyDataSetChanged();


        }
    }
}
