/*
 * A centered phone-binding dialog for MainActivity that posts the entered number, together with
 * the global MyApplication.orderId, to /api/bind-identity. Construction inflates the same layout
 * as BindPhoneDialog, binds views, sizes the window to five sixths of the screen width and shows
 * the dialog at once. The bind view runs bindPhone, which throttles repeat taps and validates the
 * number before posting. A SUCCESS reply dismisses, while any other reply shows the server's
 * message and leaves the dialog open. Unlike BindPhoneDialog, no host method is called after a
 * successful bind.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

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
import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.RegexUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class BindPhoneDialog2 extends Dialog {
    /**
     * The constructor casts the context to MainActivity, so building this dialog from any other
     * context type throws ClassCastException.
     */
    private MainActivity activity;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_bing)
    TextView tvBing;

    public BindPhoneDialog2(@NonNull Context context) {
        // themeResId is not used, because R.style.MyDialog is always applied.
        this(context, -1);
    }

    public BindPhoneDialog2(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        activity = (MainActivity) context;
        View view = View.inflate(context, R.layout.dialog_bind_phone, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            //获得窗口的参数
            WindowManager.LayoutParams params = window.getAttributes();
            //获得手机宽高参数，使Dialog的宽度是屏幕宽度的5/6
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Integer math on the display width in pixels: a 720-pixel display gives 720 * 5 / 6 =
            // 600.
            params.width = wm.getDefaultDisplay().getWidth() * 5 / 6;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //参数设置给dialog
            window.setWindowAnimations(R.style.myCenterDialogAnim);
            window.setAttributes(params);
        }
        // The dialog is shown at the end of construction, after the window attributes are set.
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
        // A fast repeat tap on tv_bing only shows a toast and returns without making a request.
        if(ButtonUtils.isFastDoubleClick(R.id.tv_bing)){
            ToastUtils.showShortToastForCenter(MyApplication.context,"正在提交");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if(RegexUtils.checkPhone(phone)){
            HashMap<String,String> params = new HashMap<>();
            // The order id is read from MyApplication.orderId, which InfoDialog.orders sets when
            // an order is created.
            params.put("order_id",MyApplication.orderId);
            params.put("phone",phone);
            HttpManager.post("/api/bind-identity", activity, params, new RequestResultListener() {
                @Override
                public void onSuccess(int resultCode, Response response) {
                    try {
                        // The body is parsed into BasicBean, and an IOException from reading it is
                        // caught below.
                        BasicBean basicBean = new Gson().fromJson(response.body().string(), BasicBean.class);
                        // Only a return_code of SUCCESS dismisses; otherwise return_msg is shown
                        // and the user can retry.
                        if(basicBean.getReturn_code().equals("SUCCESS")){
                            ToastUtils.showShortToastForCenter(MyApplication.context,"绑定成功");
                            dismiss();
                        }else {
                            ToastUtils.showShortToastForCenter(MyApplication.context,basicBean.getReturn_msg());
                        }

                    } catch (IOException e) {
                        // Read errors keep the dialog open and say so.
                        e.printStackTrace();
                        ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
                    }
                }
            });
        }else {
            // Numbers rejected by RegexUtils.checkPhone only produce this toast.
            ToastUtils.showShortToastForCenter(MyApplication.context,"请输入正确的手机号");
        }
    }
}
