/*
 * Shows a centered order-confirmation dialog with a 30-minute countdown spread across four digit
 * views. Constructing it binds the views, shows the dialog and starts a java.util.Timer that ticks
 * once a second. Each tick posts the remaining seconds to MyHandler, which draws them as mm:ss on
 * the thread that built the dialog. dismiss() stops the timer, uses isLoop to block further
 * drawing and unbinds the views. The confirm image forwards taps to the OnButtonClickListener.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

//确认订单支付
public class OrderConfirmDialog extends Dialog {
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;
    private OnButtonClickListener listener;
    private Unbinder unbinder;

    /**
     * Cleared by stopTimeTask so ticks already queued in the handler are dropped instead of
     * touching views that unbind has nulled.
     */
    private boolean isLoop = true;

    private TimerTask timerTask;
    private MyHandler myHandler;
    private int currentTime;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public OrderConfirmDialog(@NonNull Context context) {
        this(context, -1);
    }

    public OrderConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialogWithoutBg);
        View mView = View.inflate(context, R.layout.dialog_order_confirm, null);
        unbinder = ButterKnife.bind(this, mView);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.myCenterDialogAnim);
            window.setAttributes(params);

        }
        // The countdown starts at 1800 seconds right after showing, so a freshly constructed
        // dialog is already visible and running.
        show();

        startTimerTask(30 * 60);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard turns a repeat dismiss into a no-op, which also keeps unbind from
        // running twice; the binding throws on a second unbind.
        if (isShowing()) {
            super.dismiss();
            stopTimeTask();
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_confirm)
    public void onViewClicked() {
        // Call setOnButtonClickListener before the confirm image can be tapped, because the tap
        // goes straight to the listener.
        listener.onClick();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onClick();
    }


    private void startTimerTask(final int time) {
        // A no-argument Handler uses the calling thread's looper, so the Timer thread never
        // touches the views itself.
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

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0 && isLoop) {
                setCurrentTime(msg.what);
                int millis = 1000 * msg.what;
                String text = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                // Example: the first tick arrives after one second with 1799, giving 29 minutes
                // and 1799 − 29×60 = 59 seconds, so "29:59" becomes the characters 2, 9, 5, 9 for
                // the four views.
                char[] times = text.replace(":", "").toCharArray();
                tvTime1.setText(times[0] + "");
                tvTime2.setText(times[1] + "");
                tvTime3.setText(times[2] + "");
                tvTime4.setText(times[3] + "");

            }
        }
    }

    public void stopTimeTask() {
        myHandler.removeCallbacks(timerTask);
        // the task runs on the Timer, not the handler, so it has to be cancelled itself
        timerTask.cancel();
        isLoop = false;
    }

}
