/*
 * A bottom payment sheet on OrderConfirmActivity with close, WeChat and Alipay rows. A tap on the
 * WeChat row calls the WxPay callback registered through setPayLlistener and then dismisses, and
 * the close icon just dismisses. show and dismiss are guarded by isShowing. dismiss also unbinds
 * ButterKnife, which clears the bound views and their click handlers, so a dismissed instance is
 * not reused.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderConfirmActivity;

public class MyPayDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_right_weixin)
    ImageView ivRightWeixin;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_right_ali)
    ImageView ivRightAli;

    private int payCode = 0;
    /**
     * The listener is set by setPayLlistener and must be registered before the WeChat row is
     * tapped, because onViewClicked calls it directly.
     */
    private MyPayDialog.WxPay listener;
    private OrderConfirmActivity context;
    private Unbinder unbinder;


    private final int BALANCE = 1;
    private final int WEIXIN = 2;
    private final int ALIPAY = 3;

    private static final int SDK_PAY_FLAG = 1;
    private String orderId;
    private double moneyTip;
    private double moneyPrice;

    private boolean isSetPwd = false;


    public MyPayDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        // The context is cast to OrderConfirmActivity, so the sheet can only be built from that
        // screen.
        this.context = (OrderConfirmActivity) context;
        View mView = View.inflate(context, R.layout.dialog_pay, null);
        unbinder = ButterKnife.bind(this, mView);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //参数设置给dialog
            window.setWindowAnimations(R.style.myBottomEnterAnim);  //添加动画
            window.setAttributes(params);
        }
    }


    public MyPayDialog(@NonNull Context context) {
        // themeResId is not used, because R.style.MyDialog is always applied.
        this(context, -1);
    }

    @Override
    public void show() {
        if (!isShowing()) super.show();
    }

    @Override
    public void dismiss() {
        // Checking isShowing also keeps unbind from running a second time, which ButterKnife
        // rejects with an exception.
        if (isShowing()) {
            super.dismiss();
            unbinder.unbind();
        }
    }


    @OnClick({R.id.iv_close, R.id.rl_weixin,R.id.rl_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_weixin:
                // The callback runs before dismiss, so it fires while the sheet is still visible
                // and its bindings are still in place.
                listener.pay();
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Each call replaces any earlier callback, because only one WxPay is held.
     */
    public void setPayLlistener(MyPayDialog.WxPay listener) {
        this.listener = listener;
    }

    /**
     * WxPay has a single method, so a lambda can be passed to setPayLlistener.
     */
    public interface WxPay {
        public void pay();
    }


}
