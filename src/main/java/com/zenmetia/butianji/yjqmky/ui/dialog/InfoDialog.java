/*
 * A bottom sheet on MainActivity that collects a surname, a birth state, a sex and a birth or due
 * time, then checks the surname with the server and creates an order. Selection taps update
 * bornState and sexState and swap the check icons, and the time row opens a picker that writes a
 * formatted date into etBirthday. The submit button validates the inputs in a fixed order and
 * calls /api/check-bjx, and only on SUCCESS does it call orders. orders posts to /api/order,
 * stores the returned channel and order number in MyApplication and opens NameAnalysisActivity.
 * Unlike the centered dialogs, this one is not shown on construction.
 */
package com.zenmetia.butianji.yjqmky.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.BasicBean;
import com.zenmetia.butianji.yjqmky.bean.OrderNumberInfo;
import com.zenmetia.butianji.yjqmky.global.HttpManager;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisActivity;
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.zenmetia.butianji.yjqmky.widget.TopToast;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Response;

public class InfoDialog extends Dialog {
    /**
     * The dialog keeps the host typed as MainActivity because the time picker needs its support
     * fragment manager and every TopToast is built from it.
     */
    private MainActivity context;
    private Unbinder unbinder;

    @BindView(R.id.ib_button_immediately)
    ImageView ibButtonImmediately;
    @BindView(R.id.et_name_first)
    EditText etNameFirst;
    @BindView(R.id.tv_born)
    TextView tvBorn;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.tv_unborn)
    TextView tvUnborn;
    @BindView(R.id.tv_title_born)
    TextView tvTitleBorn;
    @BindView(R.id.et_birth_pre)
    TextView etBirthPre;
    @BindView(R.id.ll_birth_pre)
    LinearLayout llBirthPre;
    // 0 未出生  1出生
    private String bornState = "-1";
    // 0 女  1男
    private String sexState = "-1";
    //姓氏
    private String surname;
    private String sex;
    // 出生日期
    private String birthday;



    /**
     * The window is anchored to the bottom at full width with a bottom-enter animation, and
     * nothing here calls show, so callers must show it themselves.
     */
    public InfoDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);
        this.context = (MainActivity) context;
        View mView = View.inflate(context, R.layout.dialog_info, null);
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


    public InfoDialog(@NonNull Context context) {
        // themeResId is not used, because R.style.MyDialog is always applied.
        this(context, -1);
    }

    @Override
    public void show() {
        // super.show() is skipped while the dialog is already visible, so repeated calls do not
        // show it again.
        if (!isShowing()) super.show();
    }

    @Override
    public void dismiss() {
        // Only a showing dialog is dismissed, so the dismiss in the success path of orders does
        // nothing if the user has already closed the sheet.
        if (isShowing()) super.dismiss();
    }


    @OnClick({R.id.tv_born, R.id.tv_unborn, R.id.ll_birthday, R.id.ll_birth_pre, R.id.et_birth_pre, R.id.tv_sex_boy, R.id.tv_sex_girl, R.id.ib_button_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fast repeat taps on the submit button return silently, with no toast as in the phone
            // dialogs.
            case R.id.ib_button_immediately:
                //立即预测
                if(ButtonUtils.isFastDoubleClick(R.id.ib_button_immediately)){
                    return;
                }
                surname = etNameFirst.getText().toString().trim();
                // bornState and sexState use the string "-1" for unset, and "-1" counts as missing
                // in the check below. birthday is refreshed from etBirthday only once a birth
                // state is chosen, so before that it keeps its earlier value, which is null on
                // first use.
                if(bornState.equals("0")){
                    birthday = etBirthday.getText().toString().trim();
                }else if(bornState.equals("1")){
                    birthday = etBirthday.getText().toString().trim();
                }
                // When anything is missing, the checks below report exactly one problem, in this
                // order: birth state, surname, time, then sex. For example, with a surname typed
                // and a sex chosen but no birth state, only the birth state message appears, even
                // if the time is empty too.
                if(TextUtils.isEmpty(surname) ||  TextUtils.isEmpty(birthday) || sexState.equals("-1") || bornState.equals("-1")){

                    if(bornState.equals("-1")){
                        new TopToast(context)
                                .setMessageText("请选择出生状态")
                                .duration(1500)
                                .show();
                        return;
                    }
                    if(TextUtils.isEmpty(surname)){
                        new TopToast(context)
                                .setMessageText("请输入姓氏")
                                .duration(1500)
                                .show();
                        return;
                    }
                    if(TextUtils.isEmpty(birthday)){
                            new TopToast(context)
                                    .setMessageText("请选择出生时间")
                                    .duration(1500)
                                    .show();
                            return;
                    }
                    if(sexState.equals("-1")){
                        new TopToast(context)
                                .setMessageText("请选择性别")
                                .duration(1500)
                                .show();
                        return;
                    }
                    return;
                }

                //校验姓氏
                HttpManager.get("/api/check-bjx?surname=" + surname, context, new RequestResultListener() {
                    @Override
                    public void onSuccess(int resultCode, Response response) {
                        try {
                            BasicBean data = new Gson().fromJson(response.body().string(), BasicBean.class);
                            // orders runs only when the surname check answers SUCCESS; otherwise
                            // the server's return_msg appears in a TopToast and the dialog stays
                            // open for correction.
                            if(data.getReturn_code().equals("SUCCESS")){
                                orders();
                            }else {
                                new TopToast(context)
                                        .setMessageText(data.getReturn_msg())
                                        .duration(1500)
                                        .show();
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
                        }
                    }
                });

                break;
            case R.id.tv_born://已出生
                // Tapping the option that is already selected does nothing; otherwise the state
                // changes, the check icon moves to the tapped item and the label above the time
                // field switches wording.
                if(!bornState.equals("1")){
                    bornState = "1";
                    tvBorn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_check), null, null, null);
                    tvUnborn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_uncheck), null, null, null);
                    tvTitleBorn.setText("出生时间：");
                }


                break;
            case R.id.tv_unborn:
                // Choosing not born sets bornState to "0", which orders sends as is_born; a time
                // picked earlier stays in etBirthday and is reused.
                if(!bornState.equals("0")){
                    bornState = "0";
                    tvUnborn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_check), null, null, null);
                    tvBorn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_uncheck), null, null, null);
                    tvTitleBorn.setText("预产时间：");
                }
                break;
            case R.id.ll_birthday:
                // A new picker is built on each tap, and its callback writes the chosen time into
                // etBirthday, which is read back at submit.
                TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack((timePickerView, millseconds) -> {
                            // The format matches the birthday field that orders sends and uses the
                            // device's default time zone; for example 0 milliseconds under UTC
                            // becomes 1970-01-01 00:00:00.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sdf.format(new Date(millseconds));
                            etBirthday.setText(date);
                        })
                        .setCyclic(false)
                        .setThemeColor(Color.parseColor("#ffffff"))
                        .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                        .setWheelItemTextSelectorColor(Color.parseColor("#000000"))
                        .build();

                // The picker is shown through MainActivity's support fragment manager with an
                // empty tag.
                timePickerDialog.show(context.getSupportFragmentManager(), "");

                break;
            case R.id.tv_sex_boy:
                // sexState becomes "1" for the boy option and "0" for the girl option, matching
                // the sex field sent by orders, and re-tapping the chosen option changes nothing.
                if(!sexState.equals("1")){
                    sexState = "1";
                    tvSexBoy.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_check), null, null, null);
                    tvSexGirl.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_uncheck), null, null, null);
                }
                break;
            case R.id.tv_sex_girl:
                if(!sexState.equals("0")){
                    sexState = "0";
                    tvSexBoy.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_uncheck), null, null, null);
                    tvSexGirl.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.fragment_home_check), null, null, null);
                }
                break;
                default:
                    break;
        }
    }



    /**
     * 创建订单
     */
    private void orders() {
        // The order form is built from the state gathered in onViewClicked, and channel and token
        // both carry MyApplication.imei.
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", MyApplication.imei);
        params.put("token", MyApplication.imei);
        params.put("goods_flag", "yjqm");
        params.put("is_born", bornState);   // 0 未出生， 1已出生
        params.put("surname", surname);  // 姓氏
        params.put("sex", sexState);    // 0女，1男
        params.put("birthday", birthday);   // yyyy-MM-dd HH:mm:ss
        // The lambda is the success callback, and it reads the body once into OrderNumberInfo.
        HttpManager.post("/api/order", context, params, (resultCode, response) -> {

            try {
                OrderNumberInfo orderNumberInfo = new Gson().fromJson(response.body().string(), OrderNumberInfo.class);
                // On SUCCESS the order number goes both into the orderId extra for
                // NameAnalysisActivity and into MyApplication.orderId, where BindPhoneDialog2
                // later reads it.
                if(orderNumberInfo.getReturn_code().equals("SUCCESS")){
                    String orderNo = orderNumberInfo.getData().getOrder_no();
                    Intent intent = new Intent(MyApplication.context, NameAnalysisActivity.class);
                    intent.putExtra("orderId",orderNo);
                    // The returned channel and the order number are stored globally before NameAnalysisActivity starts.
                    MyApplication.channel = orderNumberInfo.getData().getChannel();
                    MyApplication.orderId = orderNo;
                    // The intent is created from the application context but started from
                    // MainActivity, an Activity context, so no new-task flag is needed.
                    context.startActivity(intent);
                    dismiss();
                }else {
                    // A failure reply shows return_msg through MyApplication.mActivity and leaves
                    // the dialog open.
                    ToastUtils.showShortToastForCenter(MyApplication.mActivity,orderNumberInfo.getReturn_msg());
                }

            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(MyApplication.context, "网络繁忙,请稍后重试");
            }

        });
    }
}
