/*
 * Shows an order confirmation screen: it loads an order from the server, fills the user's chart,
 * five-element percentages and name breakdown into the bound views, and runs a countdown shown in
 * four digit views. onCreate binds the views, registers with EventBus, reads the order id from the
 * intent, starts an 1800-second countdown through initView, and then requests the data; onResume
 * requests it again. Tapping the pay button or any content image opens a pay dialog, whose
 * callback builds a WeChat PayReq from the last successful response. An "order" event, or a result
 * with request code 0, queries the order status and, once it is paid, opens ResultActivity with
 * the same order id and closes this screen.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BindPhoneState;
import com.zenmetia.butianji.yjqmky.bean.Event;
import com.zenmetia.butianji.yjqmky.bean.OrderConfirmContentInfo;
import com.zenmetia.butianji.yjqmky.bean.OrderConfirmInfo;
import com.zenmetia.butianji.yjqmky.bean.PayH5Info;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.dialog.MyPayDialog;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_price_original)
    TextView tvPriceOriginal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_immediately)
    TextView tvPayImmediately;
    @BindView(R.id.progressBar_jin)
    ProgressBar progressBarJin;
    @BindView(R.id.progressBar_mu)
    ProgressBar progressBarMu;
    @BindView(R.id.progressBar_shui)
    ProgressBar progressBarShui;
    @BindView(R.id.progressBar_huo)
    ProgressBar progressBarHuo;
    @BindView(R.id.progressBar_tu)
    ProgressBar progressBarTu;
    /**
     * Order id taken from the "orderId" intent extra; every server query here uses it, and it is
     * handed on to ResultActivity.
     */
    public String orderNo;
    /**
     * Set only by setDataH5: the pay address plus a web pay path whose query carries the encoded
     * pay url, redirect url, name, order id and fee.
     */
    public                                     String                        wxUrl;
    @BindView(R.id.tv_bazi_shishen_nian)       TextView                      tvBaziShishenNian;
    @BindView(R.id.tv_bazi_shishen_yue)        TextView                      tvBaziShishenYue;
    @BindView(R.id.tv_bazi_shishen_ri)         TextView                      tvBaziShishenRi;
    @BindView(R.id.tv_bazi_shishen_shi)        TextView                      tvBaziShishenShi;
    @BindView(R.id.tv_bazi_bazi_nian)          TextView                      tvBaziBaziNian;
    @BindView(R.id.tv_bazi_bazi_yue)           TextView                      tvBaziBaziYue;
    @BindView(R.id.tv_bazi_bazi_ri)            TextView                      tvBaziBaziRi;
    @BindView(R.id.tv_bazi_bazi_shi)           TextView                      tvBaziBaziShi;
    @BindView(R.id.tv_bazi_canggan_nian)       TextView                      tvBaziCangganNian;
    @BindView(R.id.tv_bazi_canggan_yue)        TextView                      tvBaziCangganYue;
    @BindView(R.id.tv_bazi_canggan_ri)         TextView                      tvBaziCangganRi;
    @BindView(R.id.tv_bazi_canggan_shi)        TextView                      tvBaziCangganShi;
    @BindView(R.id.tv_bazi_nayin_nian)         TextView                      tvBaziNayinNian;
    @BindView(R.id.tv_bazi_nayin_yue)          TextView                      tvBaziNayinYue;
    @BindView(R.id.tv_bazi_nayin_ri)           TextView                      tvBaziNayinRi;
    @BindView(R.id.tv_bazi_nayin_shi)          TextView                      tvBaziNayinShi;
    @BindView(R.id.tv_calendar)                TextView                      tvCalendar;
    @BindView(R.id.tv_calendar_china)          TextView                      tvCalendarChina;
    @BindView(R.id.tv_progress_jin)            TextView                      tvProgressJin;
    @BindView(R.id.tv_progress_mu)             TextView                      tvProgressMu;
    @BindView(R.id.tv_progress_shui)           TextView                      tvProgressShui;
    @BindView(R.id.tv_progress_huo)            TextView                      tvProgressHuo;
    @BindView(R.id.tv_progress_tu)             TextView                      tvProgressTu;
    /**
     * Countdown digits in the order minute tens, minute units, second tens and second units; they
     * are public so the static MyHandler can set them through its activity reference.
     */
    @BindView(R.id.tv_time_1)                  public TextView               tvTime1;
    @BindView(R.id.tv_time_2)                  public TextView               tvTime2;
    @BindView(R.id.tv_time_3)                  public TextView               tvTime3;
    @BindView(R.id.tv_time_4)                  public TextView               tvTime4;
    @BindView(R.id.iv_born_state)              ImageView                     ivBornState;
    @BindView(R.id.tv_name_first)              TextView                      tvNameFirst;
    @BindView(R.id.tv_sex)                     TextView                      tvSex;
    @BindView(R.id.ll_name)                    LinearLayout                  llName;
    /**
     * Created in startTimerTask and read by the timer thread on every tick.
     */
    private                     Handler                       myHandler;
    /**
     * Last successful initData response; wxPay builds its payment request from it.
     */
    private                     OrderConfirmInfo              data;
    /**
     * Started from initView and cancelled in onDestroy.
     */
    private                     Timer                         timer;
    private                     String                        redirectUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent receives events only in between.
        EventBus.getDefault().register(this);
        // Must be read before initData, because the request URL embeds orderNo.
        orderNo = getIntent().getStringExtra("orderId");
        initView();
        initData();
    }

    private void initData() {
        // The token comes from MyApplication.imei and the channel from MyApplication.channel, and
        // the goods and pay flags are fixed; the callback parses the body as OrderConfirmInfo.
        HttpManager.get("/pay/wx-pay?token=" + MyApplication.imei + "&order_id=" + orderNo + "&channel=" + MyApplication.channel + "&goods_flag=bzqm&pay_flag=wxpay&is_mh=1", this, (resultCode, response) -> {
            try {
                OrderConfirmInfo info = new Gson().fromJson(response.body().string(), OrderConfirmInfo.class);
                // A successful result is kept in a field, because wxPay reads its payment
                // parameters later; a failed one leaves the last good result in place.
                if (info.getReturn_code().equals("SUCCESS")) {
                    data = info;
                    setData(data);
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, info.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException while reading the body shows a centred toast asking the user to
                // retry later.
                ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
            }
        });
    }

    private void setDataH5(PayH5Info data) {
        // Splits the pay url at "&redirect_url="; for "a?x=1&redirect_url=b" the part "a?x=1" is
        // URL-encoded into payUrl and "b" is kept as redirectUrl and passed unencoded as the url
        // parameter.
        String[] split = data.getData().getPay_url().split("&redirect_url=");
        String payUrl = URLEncoder.encode(split[0]);
        redirectUrl = split[1];
        wxUrl = data.getData().getPay_address() + "/common/#/wx_pay?payUrl=" + payUrl + "&url=" + split[1] + "&name=" + data.getData().getName() + "&order_id=" + orderNo + "&total_fee=" + data.getData().getTotal_fee();
        LogUtil.e("wxUrl", wxUrl);
    }

    private void H5Pay() {
        // Same request as initData with device=TianjiPhone added; a SUCCESS response is parsed as
        // PayH5Info and turned into wxUrl by setDataH5.
        HttpManager.get("/pay/wx-pay?token=" + MyApplication.imei + "&order_id=" + orderNo + "&channel=" + MyApplication.channel + "&goods_flag=bzqm&pay_flag=wxpay&is_mh=1&device=TianjiPhone", this, (resultCode, response) -> {
            try {
                PayH5Info payH5Info = new Gson().fromJson(response.body().string(), PayH5Info.class);
                if (payH5Info.getReturn_code().equals("SUCCESS")) {
                    setDataH5(payH5Info);
                } else {
                    ToastUtils.showShortToastForCenter(MyApplication.context, payH5Info.getReturn_msg());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void setData(OrderConfirmInfo data) {
        OrderConfirmInfo.DataBean.UserInfoBean userInfo = data.getData().getUser_info();
        // "0" shows the unborn image and "1" the born image; any other value leaves whatever image
        // the view already had.
        if (userInfo.getIs_born().equals("0")) {
            ivBornState.setImageResource(R.mipmap.order_confirm_unborn);
        } else if (userInfo.getIs_born().equals("1")) {
            ivBornState.setImageResource(R.mipmap.order_confirm_born);
        }
        tvNameFirst.setText("姓氏：" + userInfo.getSurname());
        tvSex.setText("性别：" + userInfo.getSex());
        tvCalendar.setText("公历：" + userInfo.getSolar());
        tvCalendarChina.setText("农历：" + userInfo.getLunar() + " " + userInfo.getHour());
        // The current fee follows a limited-time price label with a yen sign; the old price sits
        // beside it and initView strikes it through.
        tvPrice.setText("限时优惠价" + ":\u00A5" + data.getData().getTotal_fee());
        tvPriceOriginal.setText("\u00A5" + data.getData().getOld_price());
        String content = userInfo.getContent();
        // content is a JSON string nested inside the response; when it is empty only the basic
        // fields above change, and the chart, element and name views keep their earlier contents.
        if( !TextUtils.isEmpty(content)){
            OrderConfirmContentInfo contentInfo = new Gson().fromJson(content, OrderConfirmContentInfo.class);
            // Replaces the solar text set above with the chart's own date followed by its hour and
            // the "时" suffix.
            tvCalendar.setText("公历：" + contentInfo.getUserinfo().getGbdtime() + " " + contentInfo.getUserinfo().getGshicheng() + "时");
            OrderConfirmContentInfo.BazimingpanBean bz = contentInfo.getBazimingpan();
            // Indices 0 to 3 of each list fill the Nian, Yue, Ri and Shi views in that order, so
            // ShiShen, Bazi, CangGan and NaYin each need at least four entries or get throws.
            tvBaziShishenNian.setText(bz.getShiShen().get(0));
            tvBaziShishenYue.setText(bz.getShiShen().get(1));
            tvBaziShishenRi.setText(bz.getShiShen().get(2));
            tvBaziShishenShi.setText(bz.getShiShen().get(3));
            tvBaziBaziNian.setText(bz.getBazi().get(0));
            tvBaziBaziYue.setText(bz.getBazi().get(1));
            tvBaziBaziRi.setText(bz.getBazi().get(2));
            tvBaziBaziShi.setText(bz.getBazi().get(3));
            // Each CangGan column shows its three parts joined with no separator.
            OrderConfirmContentInfo.BazimingpanBean.CangGanBean cg = bz.getCangGan().get(0);
            tvBaziCangganNian.setText(cg.getFirstPart() + cg.getSecondPart() + cg.getThirdPart());
            OrderConfirmContentInfo.BazimingpanBean.CangGanBean cg1 = bz.getCangGan().get(1);
            tvBaziCangganYue.setText(cg1.getFirstPart() + cg1.getSecondPart() + cg1.getThirdPart());
            OrderConfirmContentInfo.BazimingpanBean.CangGanBean cg2 = bz.getCangGan().get(2);
            tvBaziCangganRi.setText(cg2.getFirstPart() + cg2.getSecondPart() + cg2.getThirdPart());
            OrderConfirmContentInfo.BazimingpanBean.CangGanBean cg3 = bz.getCangGan().get(3);
            tvBaziCangganShi.setText(cg3.getFirstPart() + cg3.getSecondPart() + cg3.getThirdPart());
            tvBaziNayinNian.setText(bz.getNaYin().get(0));
            tvBaziNayinYue.setText(bz.getNaYin().get(1));
            tvBaziNayinRi.setText(bz.getNaYin().get(2));
            tvBaziNayinShi.setText(bz.getNaYin().get(3));
            List<OrderConfirmContentInfo.WuxingfenxiBean.WxwrBean> wx = contentInfo.getWuxingfenxi().getWxwr();
            // WuXing picks one of five rows; any other value is skipped, and a later entry for the
            // same element overwrites an earlier one. For FengZhi "25％" the label stays "25％" and
            // the bar gets 25; only the full-width percent sign is stripped before parseInt.
            for (int i = 0; i < wx.size(); i++) {
                switch (wx.get(i).getWuXing()) {
                    case "金":
                        tvProgressJin.setText(getPercent(wx.get(i).getFengZhi()));
                        progressBarJin.setProgress(Integer.parseInt(wx.get(i).getFengZhi().replace("％", "")));
                        break;
                    case "木":
                        tvProgressMu.setText(getPercent(wx.get(i).getFengZhi()));
                        progressBarMu.setProgress(Integer.parseInt(wx.get(i).getFengZhi().replace("％", "")));
                        break;
                    case "水":
                        tvProgressShui.setText(getPercent(wx.get(i).getFengZhi()));
                        progressBarShui.setProgress(Integer.parseInt(wx.get(i).getFengZhi().replace("％", "")));
                        break;
                    case "火":
                        tvProgressHuo.setText(getPercent(wx.get(i).getFengZhi()));
                        progressBarHuo.setProgress(Integer.parseInt(wx.get(i).getFengZhi().replace("％", "")));
                        break;
                    case "土":
                        tvProgressTu.setText(getPercent(wx.get(i).getFengZhi()));
                        progressBarTu.setProgress(Integer.parseInt(wx.get(i).getFengZhi().replace("％", "")));
                        break;
                }
            }
            // Only the first name suggestion is shown; its pinyin and element strings are
            // "|"-separated with one entry per character of fullname, and the pipe is escaped
            // because split takes a regex.
            OrderConfirmContentInfo.XmtjBean xm = contentInfo.getXmtj().get(0);
            String fullname = xm.getFullname();
            String[] fullpinyin = xm.getFullpinyin().split("\\|");
            String[] fullwuxing = xm.getFullwuxing().split("\\|");
            // Clearing first matters because every successful initData, including the one from
            // onResume, calls setData again; without it character cells would pile up.
            llName.removeAllViews();
            for (int i = 0; i < fullname.length(); i++) {
                View view = View.inflate(MyApplication.context, R.layout.view_name, null);
                TextView tv_pinyin1 = view.findViewById(R.id.tv_pinyin1);
                TextView tv_pinyin2 = view.findViewById(R.id.tv_pinyin2);
                String temp = fullpinyin[i];
                // Comma-split pinyin: four or more parts put parts 1-2 on the upper line and 3-4
                // on the lower, dropping the rest; "a,b,c" gives upper "a,b" and lower "c"; two
                // parts go on the lower line; no comma puts the whole entry on the lower line.
                if (temp.contains(",")) {
                    String[] split = temp.split(",");
                    if (split.length > 3) {
                        tv_pinyin1.setText(split[0] + "," + split[1]);
                        tv_pinyin2.setText(split[2] + "," + split[3]);
                        tv_pinyin1.setVisibility(View.VISIBLE);
                    } else if (split.length == 3) {
                        tv_pinyin1.setText(split[0] + "," + split[1]);
                        tv_pinyin2.setText(split[2]);
                        tv_pinyin1.setVisibility(View.VISIBLE);
                    } else if (split.length == 2) {
                        tv_pinyin2.setText(split[0] + "," + split[1]);
                        // INVISIBLE rather than GONE keeps the upper line's space, so the
                        // character rows stay aligned across cells.
                        tv_pinyin1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_pinyin2.setText(temp);
                    tv_pinyin1.setVisibility(View.INVISIBLE);
                }
                TextView tv_text = view.findViewById(R.id.tv_text);
                tv_text.setText(fullname.charAt(i) + "");
                TextView tv_attribute = view.findViewById(R.id.tv_attribute);
                tv_attribute.setText(fullwuxing[i]);
                // Zero width with weight 1 gives every character cell an equal share of the row.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                llName.addView(view);
            }
        }
    }

    /**
     * Values shorter than three characters, such as "5％", get two leading spaces so they line up
     * with two-digit values like "25％"; longer strings are returned unchanged.
     */
    private String getPercent(String s){
        if (s.length()<3){
            return "  "+s;
        }
        return s;
    }

    private void initView() {
        // Strikes through the original price that setData fills in.
        tvPriceOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 1800 seconds is 30 minutes; the first tick, one second later, shows 29:59.
        startTimerTask(1800);
    }

    /**
     * All eight ids lead to the same pay dialog.
     */
    @OnClick({R.id.tv_pay_immediately, R.id.iv_content_weilai, R.id.iv_content_xiyongshen, R.id.iv_content_gexing, R.id.iv_content_jiankang, R.id.iv_content_xuexi, R.id.iv_content_jiaoyang, R.id.iv_content_qiming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_immediately:
                showPayDialog();
                break;
            case R.id.iv_content_weilai:
                showPayDialog();
                break;
            case R.id.iv_content_xiyongshen:
                showPayDialog();
                break;
            case R.id.iv_content_gexing:
                showPayDialog();
                break;
            case R.id.iv_content_jiankang:
                showPayDialog();
                break;
            case R.id.iv_content_xuexi:
                showPayDialog();
                break;
            case R.id.iv_content_jiaoyang:
                showPayDialog();
                break;
            case R.id.iv_content_qiming:
                showPayDialog();
                break;
        }
    }

    private void showPayDialog() {
        // A new dialog is created on each tap, and its WxPay callback runs wxPay.
        MyPayDialog myPayDialog = new MyPayDialog(this);
        myPayDialog.show();
        myPayDialog.setPayLlistener(new MyPayDialog.WxPay() {
            @Override
            public void pay() {
                wxPay();
            }
        });
    }

    private void wxPay() {
        // Reads data from a successful initData response; until one arrives there is nothing to
        // pay.
        if (data == null) return;
        // Registers the app id with the WeChat API, then copies the prepay fields from js_param
        // into a PayReq; the timestamp becomes a string by concatenation and the sign is passed on
        // as received.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApplication.context, "YOUR_WECHAT_APP_ID");
        OrderConfirmInfo.DataBean.JsParamBean jsParam = data.getData().getJs_param();
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = jsParam.getPartnerid();
        req.prepayId = jsParam.getPrepayid();
        req.nonceStr = jsParam.getNoncestr();
        req.timeStamp = "" + jsParam.getTimestamp();
        req.packageValue = jsParam.getPackageX();
        req.sign = jsParam.getSign();
        wxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only the message "order" triggers a status query; other events are ignored.
        if (event.getMessgae().equals("order")) {
            checkOrderState();
        }
    }

    private void checkOrderState() {
        // Moves on only when return_code is SUCCESS and is_pay is "1"; otherwise the screen stays
        // as it is with no message. finish removes this screen so Back does not return to it.
        HttpManager.get("/api/u-query?order_id=" + orderNo, this, (resultCode, response) -> {
            try {
                BindPhoneState bindPhoneState = new Gson().fromJson(response.body().string(), BindPhoneState.class);
                if (bindPhoneState.getReturn_code().equals("SUCCESS") && bindPhoneState.getData().getIs_pay().equals("1")) {

                    Intent intent = new Intent(MyApplication.context, ResultActivity.class);
                    intent.putExtra("orderId", orderNo);
                    startActivity(intent);
                    finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so initData runs from both at start; each
        // successful response repaints the screen and replaces data.
        initData();
    }

    // Counts down once per second; the remaining seconds go to the handler as message "what"
    private void startTimerTask(final int time) {
        // Created on the main thread from onCreate, so its messages run on the UI thread and may
        // touch views. The Timer thread holds this handler until onDestroy cancels the timer, and
        // the handler reaches the activity only through a weak reference.
        myHandler = new MyHandler(this);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Remaining seconds, read and changed only on the timer thread.
            int i = time;

            @Override
            public void run() {
                i--;
                // The first message comes one second after scheduling. Starting from 1800 it sends
                // 1799, 1798, and so on, and keeps running into negative values, which the handler
                // drops, until the screen is destroyed.
                myHandler.sendEmptyMessage(i);
            }
        }, 1000, 1000);
    }

    private static class MyHandler extends Handler {

        private final WeakReference<OrderConfirmActivity> mActivty;

        MyHandler(OrderConfirmActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected the tick is ignored.
            OrderConfirmActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what <= 0) {
                    return;
                }
                // For what 1799: millis 1,799,000 gives 29 minutes, and 1799 minus 1740 leaves 59
                // seconds, so the text is "29:59" and the digits are '2','9','5','9'. Starting at
                // 1800 keeps the minutes at two digits, so the four-character array always fits.
                int millis = msg.what * 1000;
                String s = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                char[] time = s.replace(":", "").toCharArray();
                activity.tvTime1.setText(time[0] + "");
                activity.tvTime2.setText(time[1] + "");
                activity.tvTime3.setText(time[2] + "");
                activity.tvTime4.setText(time[3] + "");
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops further ticks; the timer always exists here because initView starts it during
        // onCreate.
        timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 triggers a status check whatever the result code is.
        if (requestCode == 0) {
            checkOrderState();
        }

    }
}
