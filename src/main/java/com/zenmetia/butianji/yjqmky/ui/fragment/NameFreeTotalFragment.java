/*
 * Shows a surname heading, its description in vertical text and a list of free names for the
 * total-analysis host. A tap on a name opens the detail screen, and the order bar opens a confirm
 * dialog whose button starts payment. The host passes the name list and surname bean straight to
 * setData, which fills the heading, the description and the list shared with the adapter. The
 * order id is not stored; it is read from the host, cast to NameAnalysisTotalActivity, each time a
 * click needs it.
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
import com.zenmetia.butianji.yjqmky.adapter.NameFullListTotalAdapter;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisDetailActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisTotalActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.PayActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.FirstNameDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.OrderConfirmDialog;
import com.zenmetia.butianji.yjqmky.widget.TextViewVertical;

import java.util.ArrayList;
import java.util.List;

public class NameFreeTotalFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_dec)
    TextViewVertical tvNameDec;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_order_commit)
    LinearLayout llOrderCommit;
    Unbinder unbinder;

    private NameAnalysisInfo data;
    private ArrayList<NameAnalysisTotalInfo.DataBean.FreenameBean> nameList;
    private NameFullListTotalAdapter mAdapter;

    private String activityContainer;
    private String orderId;
    private String title;
    private String content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(MyApplication.context, R.layout.fragment_name_free_total, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The fonts are set once here, while the heading and description text arrive later through
        // setData.
        tvName.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(),"fonts/FandolSong-Bold.otf"));
        tvNameDec.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(),"fonts/FandolSong-Bold.otf"));
        tvNameDec.setTextSize(36);
        // Backing list shared with mAdapter; setData refills it in place so the adapter keeps the
        // same reference.
        nameList = new ArrayList<>();
        mAdapter = new NameFullListTotalAdapter(R.layout.item_name_full, nameList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyApplication.context, NameAnalysisDetailActivity.class);
            // This cast runs on every item click, so the fragment must be hosted by
            // NameAnalysisTotalActivity.
            intent.putExtra("orderId", ((NameAnalysisTotalActivity) getActivity()).getOrderId());
            intent.putExtra("name", nameList.get(position).getXingMing());
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        tvNameDec.setOnClickListener(view -> {
            // content is assigned only in setData. A FirstNameDialog with the title and content is
            // built only when the description is longer than 96 characters.
            if(getActivity() != null && content.length() > 96){
                FirstNameDialog firstNameDialog = new FirstNameDialog(getActivity(),title,content);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_order_commit)
    public void onViewClicked() {
        if (getActivity() != null) {
            OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(getActivity());
            // Payment starts from the dialog's button callback, not from the bar tap itself.
            orderConfirmDialog.setOnButtonClickListener(() -> {
                Intent intent = new Intent(getActivity(), PayActivity.class);
                // The dialog's current time is passed along with the price and order extras.
                intent.putExtra("currentTime", orderConfirmDialog.getCurrentTime());
                intent.putExtra("jsParams", data.getData().getJs_param());
                intent.putExtra("price", "" + data.getData().getTotal_fee());
                intent.putExtra("priceOriginal", "" + data.getData().getOld_price());
                intent.putExtra("orderId", ((NameAnalysisTotalActivity) getActivity()).getOrderId());
                getActivity().startActivity(intent);

                // The dialog's time task is stopped and the dialog dismissed before the host
                // finishes.
                orderConfirmDialog.stopTimeTask();
                orderConfirmDialog.dismiss();
                getActivity().finish();
            });
        }
    }

    public void setData(List<NameAnalysisTotalInfo.DataBean.FreenameBean> data, NameAnalysisTotalInfo.DataBean.MingpanBean.BaiJiaXingBean baiJiaXing) {
        // Adds 氏 to the surname, so a surname of 李 gives the heading 李氏; the same title is passed
        // to the description dialog.
        title = baiJiaXing.getXing() + "氏";
        tvName.setText(title);
        content = baiJiaXing.getDuanYu();
        tvNameDec.setText(content);

        // Scrolls right by the view's own width, which HorizontalScrollView clamps at the end of
        // its content. Before layout the width is 0 and nothing moves.
        mHorizontalScrollView.scrollBy(mHorizontalScrollView.getWidth(), 0);

        // Replaces the rows in place. For example, 4 old names and 2 new ones leave 2 rows after
        // notifyDataSetChanged.
        nameList.clear();
        nameList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
