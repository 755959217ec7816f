/*
 * Slides a full-width share dialog up from the bottom of the screen and reports which channel row
 * was tapped through OnShareChannelChoose. It binds its views and shows itself on construction,
 * and dismiss() unbinds them. Every row tap calls the listener first and then dismisses.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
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

public class ShareDialog extends Dialog {


    @BindView(R.id.iv_right_weixin)
    ImageView ivRightWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_right_ali)
    ImageView ivRightAli;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private OnShareChannelChoose listener;
    private Unbinder unbinder;

    public ShareDialog(@NonNull Context context) {
        this(context, -1);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        View mView = View.inflate(context, R.layout.dialog_share, null);
        unbinder = ButterKnife.bind(this, mView);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.myBottomEnterAnim);
            window.setAttributes(params);

        }
        // Constructing the dialog shows it immediately; the show() override ignores the call if
        // the dialog is already showing.
        show();

    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Guarded by isShowing so a repeated dismiss does not call unbind a second time, which
        // would throw.
        if (isShowing()) {
            super.dismiss();
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_alipay, R.id.rl_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The rl_alipay row reports weChatMoments and the rl_weixin row reports weChat. The
            // listener runs before dismiss, so the views are still bound during the callback.
            case R.id.rl_alipay:
                listener.weChatMoments();
                dismiss();
                break;

            case R.id.rl_weixin:
                listener.weChat();
                dismiss();
                break;
        }
    }


    /**
     * Must be set before either share row is tapped, since onViewClicked calls the listener
     * directly.
     */
    public void setOnShareChannelChooseLlistener(OnShareChannelChoose listener) {
        this.listener = listener;
    }

    public interface OnShareChannelChoose {
        void weChat();

        void weChatMoments();
    }
}
