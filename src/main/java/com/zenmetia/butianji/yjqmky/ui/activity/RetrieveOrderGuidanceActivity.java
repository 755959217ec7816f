/*
 * Lets the user type an order id and, after a server lookup, opens the next screen that fits the
 * order's state. Tapping the search row ignores taps that ButtonUtils reports as a fast double
 * click, reads and trims the text, and sends a GET through HttpManager. The response body is
 * parsed with Gson into OrderStateByOrderNumber. On a SUCCESS return code it starts
 * OrderConfirmActivity or ResultActivity with the id as the "orderId" extra and closes itself;
 * otherwise it shows the server's return message in a toast.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.OrderStateByOrderNumber;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

public class RetrieveOrderGuidanceActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Holds the last id read from the field. The request callback uses the method parameter of the
     * same name, not this field.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_order_guidance);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar is looked up directly rather than bound. Its navigation arrow closes the
        // screen, and the title is hidden.
        Toolbar mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        llSearch.setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick(R.id.ll_search)) return;
            orderId = etPhone.getText().toString().trim();
            // An empty or all-whitespace entry trims to length 0 and shows a centered toast
            // instead of sending a request.
            if (orderId.length() > 0) {
                searchByOrderId(orderId);
            } else {
                ToastUtils.showShortToastForCenter(MyApplication.context, "请先填写订单号");
            }
        });
    }

    private void searchByOrderId(String orderId) {
        // goods_flag is the same fixed value on every lookup; the reply arrives in onSuccess.
        HttpManager.get("/api/query-order?order_id=" + orderId + "&goods_flag=yjqm", this, new RequestResultListener() {
            @Override
            public void onSuccess(int resultCode, Response response) {
                try {
                    // The body is read once as a string. An IOException while reading is only
                    // printed, so the screen stays as it is.
                    OrderStateByOrderNumber data = new Gson().fromJson(response.body().string(), OrderStateByOrderNumber.class);
                    if (data.getReturn_code().equals("SUCCESS")) {
                        // A pay status containing 未 routes to OrderConfirmActivity, and any other
                        // status to ResultActivity. Both receive the same orderId extra.
                        if (data.getData().getIs_pay().contains("未")) {
                            Intent intent = new Intent(MyApplication.context, OrderConfirmActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyApplication.context, ResultActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        // Reached only after a SUCCESS reply, so pressing back from the next
                        // screen skips this one. After a failure the user stays here to retry.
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
}
