/*
 * Lists free name suggestions for a name-analysis order; a tap on one opens a detail screen, and
 * an order bar leads on to payment. The host passes a NameAnalysisInfo to setData. Gson parses the
 * JSON string nested in its user info into a content bean, which supplies the surname fields kept
 * here and the free-name list that replaces the adapter's rows. In onActivityCreated, the fragment
 * arguments decide whether the order bar is shown and whether an order id is read from the host.
 * Item clicks and the bar click both read state left by setData and initData, so those calls have
 * to come first.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.NameFullListAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisContentInfo;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisDetailActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.PayActivity;
import com.zenmetia.butianji.yjqmky.widget.SmartScrollView;
import com.zenmetia.butianji.yjqmky.widget.TextViewVertical;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NameFreeFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_dec)
    TextViewVertical tvNameDec;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartScrollView)
    SmartScrollView mSmartScrollView;
    @BindView(R.id.ll_order_commit)
    LinearLayout llOrderCommit;
    Unbinder unbinder;

    /**
     * Last response passed to setData; the order-bar click reads its payment values from here.
     */
    private NameAnalysisInfo data;
    /**
     * Backing list shared with mAdapter. It is changed in place and never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<NameAnalysisContentInfo.FreenameBean> nameList;
    private NameFullListAdapter mAdapter;

    private String activityContainer;
    private String orderId;
    private String title;
    private String content;
    /**
     * xing and duanYu are filled in by setData from the parsed surname bean and forwarded to the
     * detail screen.
     */
    private String xing;
    private String duanYu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(MyApplication.context, R.layout.fragment_name_free, null);
        unbinder = ButterKnife.bind(this, view);
        // initView uses the bound mRecyclerView, so it has to follow bind.
        initView();
        return view;
    }

    private void initView() {
        nameList = new ArrayList<>();
        mAdapter = new NameFullListAdapter(R.layout.item_name_full, nameList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list moves with the enclosing SmartScrollView instead of
        // scrolling on its own; the next line keeps it from taking focus in touch mode.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        // position indexes nameList directly, which holds because the adapter was built on this
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyApplication.context, NameAnalysisDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("name", nameList.get(position).getXingMing());
            intent.putExtra("type", "1");
            intent.putExtra("xing",xing);
            intent.putExtra("duanYu",duanYu);
            // Concatenating with an empty string makes the score extra a String, whatever numeric
            // type getFenZhi returns.
            intent.putExtra("fenZhi",""+nameList.get(position).getFenZhi());
            startActivity(intent);
        });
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
            // Only these two argument values are handled. A missing or different value leaves
            // activityContainer and orderId null and the order bar at its layout default.
            if (activity != null && activity.equals("NameAnalysisActivity")) {
                activityContainer = "NameAnalysisActivity";
                // The cast requires the host to really be NameAnalysisActivity whenever this
                // argument value is passed; otherwise a ClassCastException is thrown.
                orderId = ((NameAnalysisActivity) getActivity()).getOrderId();
                llOrderCommit.setVisibility(View.VISIBLE);
            } else if (activity != null && activity.equals("NameAnalysisTotalActivity")) {
                activityContainer = "NameAnalysisTotalActivity";
                llOrderCommit.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_order_commit)
    public void onViewClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            // Reads the response stored by setData; prices become Strings through empty-string
            // concatenation.
            intent.putExtra("jsParams", data.getData().getJs_param());
            intent.putExtra("price", "" + data.getData().getTotal_fee());
            intent.putExtra("priceOriginal", "" + data.getData().getOld_price());
            intent.putExtra("orderId", orderId);
            getActivity().startActivity(intent);
            // The host finishes after payment starts, so it is no longer on the back stack behind
            // the payment screen.
            getActivity().finish();
        }
    }

    public void setData(NameAnalysisInfo data) {
        this.data = data;
        //取名内容
        NameAnalysisContentInfo contentInfo = new Gson().fromJson(data.getData().getUser_info().getContent(), NameAnalysisContentInfo.class);

        NameAnalysisContentInfo.MingpanBean.BaiJiaXingBean baiJiaXing = contentInfo.getMingpan().getBaiJiaXing();
        // Only the font of tvName is set here; its text is not changed.
        tvName.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(),"fonts/FandolSong-Bold.otf"));
        xing = baiJiaXing.getXing();
        duanYu = baiJiaXing.getDuanYu();

        List<NameAnalysisContentInfo.FreenameBean> freename = contentInfo.getFreename();
        // Clears the list and refills it in place before notifying. For example, 5 old names
        // replaced by 3 new ones leave exactly 3 rows.
        nameList.clear();
        nameList.addAll(freename);
        mAdapter.notifyDataSetChanged();
    }
}
