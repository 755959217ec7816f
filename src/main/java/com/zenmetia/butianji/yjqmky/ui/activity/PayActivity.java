/*
 * Shows a payment screen with a countdown, starts a WeChat payment from server-supplied
 * parameters, and then polls the server until the order reports paid. onCreate binds the views,
 * registers with EventBus and calls initView, which reads the intent extras and starts a
 * one-second countdown Timer. That Timer hands the remaining seconds to MyHandler, which writes
 * four digits on the main thread. Tapping the WeChat row builds a PayReq from jsParams and sends
 * it. A later Event starts a polling TimerTask that calls checkOrderState each second, and
 * onDestroy unregisters and cancels both tasks.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BindPhoneState;
import com.zenmetia.butianji.yjqmky.bean.Event;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Stops NameBetterActivity from being started twice, because a response that was already in
     * flight can still report paid after the first paid response has cancelled the polling.
     */
    private boolean isPay = true;
    /**
     * Counts polling ticks across every event and is never reset, so a second event carries on
     * from the earlier count.
     */
    private int requestTimes = 0;

    /**
     * Filled from the "jsParams" extra and read by payWeChant with no null check, so the extra
     * must be present before the WeChat row is tapped.
     */
    private NameAnalysisInfo.DataBean.JsParamBean jsParams;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // 30分钟倒计时
        int currentTime = getIntent().getIntExtra("currentTime", 1800);
        // The default of 1800 seconds is 30 minutes, and the first digits appear one second after
        // start as 29:59.
        startTimerTask(currentTime);
        jsParams = (NameAnalysisInfo.DataBean.JsParamBean) getIntent().getSerializableExtra("jsParams");
        orderId = getIntent().getStringExtra("orderId");
        // The extras are concatenated as they are, so a missing price extra shows "¥null".
        tvGoodsPrice.setText("¥" + getIntent().getStringExtra("price"));
        tvPriceOriginal.setText("原价¥" + getIntent().getStringExtra("priceOriginal"));
    }

    @OnClick({R.id.rl_weixin, R.id.rl_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin:
                payWeChant();
                break;
            case R.id.rl_alipay:
                break;
        }
    }

    private void payWeChant() {
        // The API object is created and registered with the same app id that goes into the
        // request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApplication.context, "YOUR_WECHAT_APP_ID");
        //将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";          // 微信开放平台的应用AppId
        req.partnerId = jsParams.getPartnerid();     //微信支付分配的商户号
        req.prepayId = jsParams.getPrepayid();      // 预支付订单ID
        req.nonceStr = jsParams.getNoncestr();      //随机字符串
        // The timestamp is turned into a string by concatenation because the request field takes a
        // String.
        req.timeStamp = jsParams.getTimestamp()+"";  // 时间戳
        req.packageValue = jsParams.getPackageX();      //扩展字段
        req.sign = jsParams.getSign();               // 签名
        wxapi.sendReq(req);
    }

    /**
     * 接收到微信支付回调后，每隔一秒查询一次订单支付结果，已支付则跳转去完善信息
     *
     * @param event 微信支付回调结果event对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (pollingTask != null) pollingTask.cancel();
        pollingTask = new TimerTask() {
            @Override
            public void run() {
                checkOrderState();
            }
        };
        Timer timer = new Timer();
        // The first query goes out after 100 ms and then one goes out every second. Each event
        // starts a new Timer and cancels the polling of the one before.
        timer.schedule(pollingTask, 100, 1000);

    }

    private TimerTask timerTask;
    private TimerTask pollingTask;

    /**
     * Runs on the polling Timer's thread, so only work handed to runOnUiThread touches the UI
     * directly.
     */
    private void checkOrderState() {
        LogUtil.e("checkOrderState", "=========");
        requestTimes++;
        // Ticks 1 to 9 each send a query, and tick 10 shows the dialog instead of querying, about
        // 9.1 seconds after the event.
        if (requestTimes >= 10) {
            // The tick runs on the Timer's own thread, so the dialog is shown on the main thread
            // and the polling stops here.
            runOnUiThread(() -> new AlertDialog.Builder(this)
                    .setTitle("支付异常")
                    .setMessage("当前服务正忙，稍后您可以点击下方【个人中心】按钮里的【我的订单】查看结果。")
                    .setPositiveButton("知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .create()
                    .show());
            pollingTask.cancel();
        } else {
            // The order counts as paid only when return_code is "SUCCESS" and is_pay is "1", and
            // any other answer leaves the polling running.
            HttpManager.getWithoutLoadingDialog("/api/u-query?order_id=" + orderId, this, (resultCode, response) -> {
                try {
                    BindPhoneState bindPhoneState = new Gson().fromJson(response.body().string(), BindPhoneState.class);
                    if (bindPhoneState.getReturn_code().equals("SUCCESS")) {
                        if (bindPhoneState.getData().getIs_pay().equals("1")) {
                            // 支付完成
                            if (isPay) {
                                // Polling is cancelled before navigating, so later ticks send no
                                // more queries for an order that is already paid.
                                pollingTask.cancel();
                                isPay = false;
                                Intent intent = new Intent(MyApplication.context, NameBetterActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } catch (IOException e) {
                    // An IOException from reading the body is shown as a toast built with the
                    // application context.
                    e.printStackTrace();
                    ToastUtils.showShortToastForCenter(MyApplication.context, e.toString());
                }
            });
        }
    }

    @BindView(R.id.tv_time_1)
    TextView tvTime1;

    @BindView(R.id.tv_time_2)
    TextView tvTime2;

    @BindView(R.id.tv_time_3)
    TextView tvTime3;

    @BindView(R.id.tv_time_4)
    TextView tvTime4;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_price_original)
    TextView tvPriceOriginal;

    private MyHandler myHandler;

    /**
     * Each tick lowers the captured count by one and sends it as the message's what value, so the
     * message carries the seconds left.
     */
    private void startTimerTask(final int time) {
        myHandler = new MyHandler();
        Timer timer = new Timer();
        timerTask = new TimerTask() {
            int i = time;

            @Override
            public void run() {
                i--;
                myHandler.sendEmptyMessage(i);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Created on the main thread during onCreate, so the no-argument Handler uses the main looper
     * and can update the views.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts of zero or below are ignored, so the display stays at 00:01 while the Timer
            // keeps firing until onDestroy.
            if (msg.what > 0) {
                if (isLoop) {
                    // For example, 1799 becomes 1,799,000 ms, which is 29 minutes and 1799 − 1740
                    // = 59 seconds, giving "29:59" and the digits 2, 9, 5 and 9.
                    int millis = msg.what * 1000;
                    String hms = String.format(Locale.getDefault(), "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millis),
                            TimeUnit.MILLISECONDS.toSeconds(millis) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                    char[] chars = hms.replace(":", "").toCharArray();
                    tvTime1.setText(chars[0] + "");
                    tvTime2.setText(chars[1] + "");
                    tvTime3.setText(chars[2] + "");
                    tvTime4.setText(chars[3] + "");
                }
            }
        }
    }

    /**
     * Set to false in onDestroy so that countdown messages already queued no longer write to the
     * views.
     */
    private boolean isLoop = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isLoop = false;
        timerTask.cancel();
        // pollingTask is only created once an Event arrives, hence the null check, while timerTask
        // always exists after initView.
        if (pollingTask != null) pollingTask.cancel();
    }
}
