/*
 * Home screen with a swipeable stack of cards and a button that opens an info dialog. onCreateView
 * binds the views, creates the card list and calls initView. initView gives that one list instance
 * to both the adapter and the swipe touch callback. onActivityCreated then fetches the cards from
 * "/api/banner-names" and, on success, refills that same list and notifies the adapter. Because
 * other objects hold the list, its contents are changed in place rather than the field being
 * reassigned.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.HomeCardAdapter;
import com.zenmetia.butianji.yjqmky.bean.HomeCardInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.dialog.InfoDialog;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.example.layoutmanagerlib.layoutmanager.tantantest.TanTanControl;
import com.example.layoutmanagerlib.layoutmanager.tantantest.TanTanLayoutManager;
import com.example.layoutmanagerlib.layoutmanager.tantantest.TanTanTouchCallback;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    @BindView(R.id.iv_button_immediately)
    ImageView ivButtonImmediately;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    /**
     * 宝宝出生状态
     */
    private String bornState = "-1";
    /**
     * 宝宝性别
     */
    private String sexState = "-1";
    private InfoDialog infoDialog;
    private TimePickerDialog dialog;
    private String surname;
    private String sex;
    private String birthday;

    private HomeCardAdapter mAdapter;
    /**
     * Shared with mAdapter and the TanTanTouchCallback; replacing the field with a new list would
     * leave them showing the old one.
     */
    private List<HomeCardInfo.DataBean> data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(MyApplication.context, R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before initView, which passes this list to the adapter and the touch
        // callback.
        data = new ArrayList<>();
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mAdapter is already set when the response handler calls
        // notifyDataSetChanged.
        initData();
        judgeBaseUrl();
        super.onActivityCreated(savedInstanceState);
    }

    private void judgeBaseUrl() {
    }

    private void initData() {
        // The handler ignores resultCode and parses the body as HomeCardInfo. A read failure
        // (IOException) shows a "network busy" toast. A return_code other than "SUCCESS" shows the
        // server's return_msg and leaves the current cards as they are.
        HttpManager.get("/api/banner-names", getActivity(), (resultCode, response) -> {
            try {
                HomeCardInfo homeCardInfo = new Gson().fromJson(response.body().string(), HomeCardInfo.class);
                if (homeCardInfo.getReturn_code().equals("SUCCESS")) {
                    // Clear then addAll keeps the same list instance that the adapter and the
                    // touch callback hold.
                    data.clear();
                    data.addAll(homeCardInfo.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, homeCardInfo.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
            }
        });
    }

    private void initView() {
        // The third argument is 20dp converted to pixels for the current screen density; at
        // density 3.0 it becomes 60 pixels.
        TanTanControl control = new TanTanControl(4, 0.05f,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new TanTanLayoutManager(control));
        mAdapter = new HomeCardAdapter(R.layout.fragment_home_card, data);
        // Receives the same data list and control as the adapter and layout manager, so swipes act
        // on the list the adapter displays.
        TanTanTouchCallback touchCallback = new TanTanTouchCallback(mRecyclerView, mAdapter, data, control);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_button_immediately)
    public void onViewClicked() {
        // getActivity() is null while the fragment is detached, and then the click does nothing.
        // The dialog is created on the first click and the same instance is shown again on later
        // clicks.
        if (getActivity() != null) {
            if (infoDialog == null) {
                infoDialog = new InfoDialog(getActivity());
            }
            infoDialog.show();
        }
    }
}
