/*
 * Displays six HTML-formatted text sections of a baby-life analysis. Views are bound in
 * onCreateView and released in onDestroyView. setData renders each string of a BbmgBean through
 * Html.fromHtml into its matching TextView.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;

public class BabyLifeFragment extends Fragment {


    @BindView(R.id.tv_xgjy)
    TextView tvXgjy;
    @BindView(R.id.tv_td)
    TextView tvTd;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_syfz)
    TextView tvSyfz;
    @BindView(R.id.tv_cy)
    TextView tvCy;
    @BindView(R.id.tv_jkys)
    TextView tvJkys;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the application context with no parent, so styling comes from the
        // application theme rather than the hosting activity's, and the container's layout
        // parameters are not applied.
        View view = View.inflate(MyApplication.context, R.layout.fragment_baby_life, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields so the fragment does not hold on to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the bound TextViews
     * are null and the first setText throws.
     */
    public void setData(NameAnalysisTotalInfo.DataBean.BbmgBean data) {
        tvXgjy.setText(Html.fromHtml(data.getJiaoYang()));
        tvTd.setText(Html.fromHtml(data.getTeDian()));
        tvSyfz.setText(Html.fromHtml(data.getShiYe()));
        tvCy.setText(Html.fromHtml(data.getCaiYun()));
        tvJkys.setText(Html.fromHtml(data.getJianKangYunShi()));
        tvXy.setText(Html.fromHtml(data.getXueYe()));
    }
}
