/*
 * A centered dialog that takes a phone number and posts it, with the host screen's order id, to
 * /api/bind-identity. The constructor inflates the layout, binds views with ButterKnife, sizes the
 * window and shows itself, so creating an instance is enough to display it. A tap on the bind view
 * runs bindPhone, which throttles repeat taps and validates the number before posting. On a
 * SUCCESS reply it calls the host's hideBindPhone and dismisses; any other reply shows the server
 * message and leaves the dialog open, and the close view only dismisses.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BasicBean;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisTotalActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.ResultActivity;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.RegexUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class BindPhoneDialog extends Dialog {
    private Activity activity;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_bing)
    TextView tvBing;

    public BindPhoneDialog(@NonNull Context context) {
        // The themeResId argument is not used, because the two-argument constructor always passes
        // R.style.MyDialog to super.
        this(context, -1);
    }

    public BindPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        // The context must be a NameAnalysisTotalActivity or a ResultActivity, because bindPhone
        // reads its orderId and calls hideBindPhone.
        activity = (Activity) context;
        View view = View.inflate(context, R.layout.dialog_bind_phone, null);
        // ButterKnife binds against the inflated view rather than the dialog, so the @BindView
        // fields and the @OnClick handler resolve from this view tree.
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            //获得窗口的参数
            WindowManager.LayoutParams params = window.getAttributes();
            //获得手机宽高参数，使Dialog的宽度是屏幕宽度的5/6
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Multiplying before dividing keeps integer math from collapsing to zero: on a
            // 1080-pixel-wide display, 1080 * 5 / 6 = 900, while 5 / 6 first would be 0.
            params.width = wm.getDefaultDisplay().getWidth() * 5 / 6;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //参数设置给dialog
            window.setWindowAnimations(R.style.myCenterDialogAnim);
            window.setAttributes(params);
        }
        // Showing from the constructor means each new instance appears at once, after the size and
        // animation above are applied.
        show();
    }

    @OnClick({R.id.tv_bing, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bing:
                bindPhone();
                break;
            case R.id.tv_delete:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 绑定手机号
     */
    private void bindPhone() {
        // When ButtonUtils reports a fast double click on tv_bing, the method shows a toast and
        // returns without posting anything.
        if(ButtonUtils.isFastDoubleClick(R.id.tv_bing)){
            ToastUtils.showShortToastForCenter(MyApplication.context,"正在提交");
            return;
        }
        // Surrounding whitespace is trimmed before RegexUtils.checkPhone sees the value, and a
        // value that fails the check never reaches the network.
        String phone = etPhone.getText().toString().trim();
        if(RegexUtils.checkPhone(phone)){
            HashMap<String,String> params = new HashMap<>();
            // The host-type test picks which activity's orderId is read; a host that is not a
            // ResultActivity is cast to NameAnalysisTotalActivity.
            params.put("order_id",activity instanceof ResultActivity ? ((ResultActivity) activity).orderId : ((NameAnalysisTotalActivity) activity).orderId);
            params.put("phone",phone);
            // Only onSuccess is handled here; the host activity is passed along to
            // HttpManager.post with the two form fields.
            HttpManager.post("/api/bind-identity", activity, params, new RequestResultListener() {
                @Override
                public void onSuccess(int resultCode, Response response) {
                    try {
                        // The body is read once as a string and parsed into BasicBean, and a
                        // failure while reading it lands in the catch below.
                        BasicBean basicBean = new Gson().fromJson(response.body().string(), BasicBean.class);
                        // Only a return_code of exactly SUCCESS counts as bound; any other code
                        // shows the server's return_msg and keeps the dialog open for another try.
                        if(basicBean.getReturn_code().equals("SUCCESS")){
                            ToastUtils.showShortToastForCenter(MyApplication.context,"绑定成功");
                            // The same host-type test as the order id lookup decides which
                            // hideBindPhone runs, and it runs before dismiss.
                            if(activity instanceof ResultActivity){
                                ((ResultActivity) activity).hideBindPhone();
                            }else {
                                ((NameAnalysisTotalActivity) activity).hideBindPhone();
                            }
                            dismiss();
                        }else {
                            ToastUtils.showShortToastForCenter(MyApplication.context,basicBean.getReturn_msg());
                        }

                    } catch (IOException e) {
                        // A body read failure keeps the dialog open and says so.
                        e.printStackTrace();
                        ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
                    }
                }
            });
        }else {
            ToastUtils.showShortToastForCenter(MyApplication.context,"请输入正确的手机号");
        }
    }
}
