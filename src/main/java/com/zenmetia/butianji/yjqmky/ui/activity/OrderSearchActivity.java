/*
 * Lists order records page by page and lets the user search by phone number or by order number. On
 * create, and on each pull-to-refresh, page 1 of this device's orders is fetched with
 * MyApplication.imei as token and type=1. A phone search replaces the list with that phone's
 * orders (type=2), and load-more then keeps paging that phone. Any other input is looked up as one
 * order, which opens NameAnalysisActivity or NameBetterActivity and closes this screen. The
 * callbacks share mData (the adapter's backing list), currentIndex (the last page counted as
 * loaded) and searchPhone.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.adapter.OrderListAdapter;
import com.zenmetia.butianji.yjqmky.bean.OrderListInfo;
import com.zenmetia.butianji.yjqmky.bean.OrderStateByOrderNumber;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.util.RegexUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class OrderSearchActivity extends BaseActivity {

  @BindView(R.id.mToolbar)
  Toolbar        mToolbar;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.mRecyclerView)
  RecyclerView   mRecyclerView;
  @BindView(R.id.tv_order_search)
  TextView       tvOrderSearch;
  @BindView(R.id.et_phone)
  EditText       etPhone;
  @BindView(R.id.ll_search)
  LinearLayout   llSearch;
  @BindView(R.id.ll_list)
  LinearLayout   llList;
  /**
   * Backing list handed to the adapter in initView; it is changed in place and followed by
   * notifyDataSetChanged, so it must not be swapped for a new list.
   */
  private ArrayList<OrderListInfo.DataBean.OrderListBean> mData;
  private OrderListAdapter                                mAdapter;
  /**
   * Starts at 1 because the first request always asks for page 1; load-more asks for currentIndex
   * + 1.
   */
  private int currentIndex = 1;
  // The phone whose orders are listed, or null while this device's orders are listed
  private String searchPhone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up the annotated fields in it.
    setContentView(R.layout.activity_order_serach);
    ButterKnife.bind(this);
    initToolbar();
    // initView must run before initData because the request callback uses mData, mAdapter and
    // mSmartRefreshLayout.
    initView();
    initData();
  }

  private void initToolbar() {
    Toolbar mToolbar = findViewById(R.id.mToolbar);
    setSupportActionBar(mToolbar);
    // The navigation icon closes the screen.
    mToolbar.setNavigationOnClickListener(view -> finish());
    // getSupportActionBar can return null, so the title and up-arrow settings are guarded.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  private void initData() {
    // Always page 1 of the device's own orders, whether called at start or from pull-to-refresh.
    HttpManager.get("/api/order-list?token=" + MyApplication.imei + "&type=1&page=1&goods_flag=yjqm",
                    this, new RequestResultListener() {
          @Override
          public void onSuccess(int resultCode, Response response) {
            try {
              OrderListInfo orderListInfo = new Gson().fromJson(response.body().string(), OrderListInfo.class);
              if (orderListInfo.getReturn_code().equals("SUCCESS")) {
                mSmartRefreshLayout.finishRefresh();
                // Treats 5 orders as one page: with total "12", 12 / 5 = 2.4 > 1, so more pages
                // remain; with total "5", 1.0 <= 1 ends loading. The test uses currentIndex before
                // it is reset below.
                if ((Double.parseDouble(orderListInfo.getData().getTotal()) / 5) <= currentIndex) {
                  mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                  mSmartRefreshLayout.setNoMoreData(false);
                }
                // Resetting here returns load-more to the device's orders after an earlier phone
                // search.
                currentIndex = 1;
                searchPhone = null;
                // Clearing and refilling the same list keeps the adapter's reference valid.
                mData.clear();
                mData.addAll(orderListInfo.getData().getOrder_list());
                mAdapter.notifyDataSetChanged();
              } else {
                mSmartRefreshLayout.finishRefresh(false);
                ToastUtils.showShortToastForCenter(OrderSearchActivity.this, orderListInfo.getReturn_msg());
              }
            } catch (IOException e) {
              e.printStackTrace();
              mSmartRefreshLayout.finishRefresh(false);
              ToastUtils.showShortToastForCenter(OrderSearchActivity.this, "网络繁忙,请稍后重试");
            }

          }
        });
  }

  private void initView() {
    mData = new ArrayList<>();
    mAdapter = new OrderListAdapter(R.layout.item_order_list, mData);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    mRecyclerView.setAdapter(mAdapter);
    // The adapter must be bound to the RecyclerView before setEmptyView can inflate a layout id;
    // the empty view shows while mData is empty.
    mAdapter.bindToRecyclerView(mRecyclerView);
    mAdapter.setEmptyView(R.layout.view_empty_order);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only an exact match on this status string opens NameAnalysisActivity; every other status
        // opens NameBetterActivity. Both receive the order number as "orderId".
        if (mData.get(position).getIs_pay().equals("未支付")) {
          Intent intent = new Intent(MyApplication.context, NameAnalysisActivity.class);
          intent.putExtra("orderId", mData.get(position).getOrder_no());
          startActivity(intent);
        } else {
          Intent intent = new Intent(OrderSearchActivity.this, NameBetterActivity.class);
          intent.putExtra("orderId", mData.get(position).getOrder_no());
          startActivity(intent);
        }
      }
    });
    // Pull-to-refresh reruns initData, which also ends any phone search.
    mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page currentIndex + 1, using the searched phone with type=2 while a phone
        // search is active, otherwise the device token with type=1.
        HttpManager.get("/api/order-list?token=" + (searchPhone == null ? MyApplication.imei + "&type=1" : searchPhone + "&type=2")
                        + "&page="
                        + (currentIndex + 1)
                        + "&goods_flag=yjqm",
                        OrderSearchActivity.this,
                        new RequestResultListener() {
                          @Override
                          public void onSuccess(int resultCode, Response response) {
                            try {
                              OrderListInfo orderListInfo = new Gson().fromJson(response.body().string(), OrderListInfo.class);
                              if (orderListInfo.getReturn_code().equals("SUCCESS")) {
                                mSmartRefreshLayout.finishLoadMore();
                                // currentIndex only advances while more pages remain. With total
                                // 12: page 2 arrives with currentIndex 1, 2.4 > 1, so it becomes
                                // 2; page 3 arrives, 2.4 > 2, so it becomes 3; the request for
                                // page 4 then finds 2.4 <= 3 and marks no more data.
                                if ((Double.parseDouble(orderListInfo.getData().getTotal()) / 5) <= currentIndex) {
                                  mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                  mSmartRefreshLayout.setNoMoreData(false);
                                } else {
                                  currentIndex++;
                                }
                                // New results are appended, not replaced, so earlier pages stay in
                                // the list.
                                mData.addAll(orderListInfo.getData().getOrder_list());
                                mAdapter.notifyDataSetChanged();
                              } else {
                                mSmartRefreshLayout.finishLoadMore(false);
                                ToastUtils.showShortToastForCenter(OrderSearchActivity.this, orderListInfo.getReturn_msg());
                              }
                            } catch (IOException e) {
                              e.printStackTrace();
                            }

                          }
                        });
      }
    });
  }

  @OnClick({R.id.ll_search, R.id.tv_order_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_search:
        String phone = etPhone.getText().toString().trim();
        // Empty or all-space input is ignored, and the keyboard stays open.
        if (!TextUtils.isEmpty(phone)) {
          // The input is either a phone number or an order number
          if (RegexUtils.checkPhone(phone)) {
            queryByPhone(phone);
          } else {
            queryByOrderNumber(phone);
          }
          // getSystemService may return null, so the keyboard is hidden only when the service
          // exists, using the clicked view's window token.
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
        }
        break;
      case R.id.tv_order_search:
        // Opens RetrieveOrderGuidanceActivity without running a search.
        startActivity(new Intent(this, RetrieveOrderGuidanceActivity.class));
        break;
      default:
        break;
    }
  }

  /**
   * Looks up one order by number. Any status containing this character opens NameAnalysisActivity,
   * others NameBetterActivity, and this screen then closes so Back skips it. A failed lookup only
   * shows the server message, and the list is left unchanged.
   */
  private void queryByOrderNumber(String orderNo) {
    HttpManager.get("/api/query-order?order_id=" + orderNo + "&goods_flag=yjqm",
                    this, new RequestResultListener() {
          @Override
          public void onSuccess(int resultCode, Response response) {
            try {
              OrderStateByOrderNumber data = new Gson().fromJson(response.body().string(), OrderStateByOrderNumber.class);
              if (data.getReturn_code().equals("SUCCESS")) {
                if (data.getData().getIs_pay().contains("未")) {
                  Intent intent = new Intent(MyApplication.context, NameAnalysisActivity.class);
                  intent.putExtra("orderId", orderNo);
                  startActivity(intent);
                } else {
                  Intent intent = new Intent(MyApplication.context, NameBetterActivity.class);
                  intent.putExtra("orderId", orderNo);
                  startActivity(intent);
                }
                // Finishing comes only after a successful lookup has started the next screen.
                finish();
              } else {
                ToastUtils.showShortToastForCenter(MyApplication.context, data.getReturn_msg());
              }
            } catch (IOException e) {
              e.printStackTrace();
            }

          }
        });
  }

  /**
   * Fetches the orders tied to a phone number with type=2 and no page parameter. On success,
   * searchPhone is set so later load-more calls page through this phone's orders, and currentIndex
   * returns to 1. Unlike initData, it does not change the refresh layout's no-more-data state.
   */
  private void queryByPhone(String phone) {
    HttpManager.get("/api/order-list?token=" + phone + "&type=2&goods_flag=yjqm",
                    this, (resultCode, response) -> {
          try {
            OrderListInfo orderListInfo = new Gson().fromJson(response.body().string(), OrderListInfo.class);
            if (orderListInfo.getReturn_code().equals("SUCCESS")) {
              // Set only on success, so a failed phone search keeps load-more on whichever list is
              // showing.
              searchPhone = phone;
              currentIndex = 1;
              mData.clear();
              mData.addAll(orderListInfo.getData().getOrder_list());
              mAdapter.notifyDataSetChanged();
            } else {
              ToastUtils.showShortToastForCenter(OrderSearchActivity.this, orderListInfo.getReturn_msg());
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        });
  }
}
