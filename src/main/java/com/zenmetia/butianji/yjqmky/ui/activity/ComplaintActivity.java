/*
 * Screen where a user sends a complaint or feedback with a contact phone number. Submitting checks
 * that the content is not empty and that the phone number passes RegexUtils.checkMobile. It then
 * posts the content, the phone number and the device identifier in MyApplication.imei to the
 * complaint endpoint. The JSON reply is parsed as a BasicBean, and the screen closes only when the
 * return code is SUCCESS.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zenmetia.butianji.yjqmky.util.ButtonUtils;
import com.zenmetia.butianji.yjqmky.util.RegexUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.tv_useful)
    TextView tvUseful;
    @BindView(R.id.btn_commit)
    ImageView btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it, and initView relies on those bound views.
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);
        // The toolbar's back arrow simply closes this screen, without submitting anything.
        mToolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        etComplaintContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rewrites the counter after every edit from the field's current length, so a
                // 37-character text shows "37/200"; the counter only displays the length and does
                // not limit it.
                tvUseful.setText(etComplaintContent.getText().length() + "/200");
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // When ButtonUtils.isFastDoubleClick reports a rapid repeat tap, the click does nothing,
        // which keeps one tap from sending two posts.
        if (!ButtonUtils.isFastDoubleClick()) {
            String content = etComplaintContent.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Both values are trimmed first, so content made only of spaces counts as empty and
            // blocks the request.
            if (!TextUtils.isEmpty(content) && RegexUtils.checkMobile(phone)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("goods_flag", "yjqm");
                params.put("cause", "安卓app端客户反馈");
                params.put("content", content);
                params.put("phone_number", phone);
                // The device identifier is sent as the token, which ties the complaint to this
                // device rather than to a login.
                params.put("token", MyApplication.imei);
                // The callback reads the body once as a string; a read failure lands in the
                // IOException branch and shows the generic network-busy toast.
                HttpManager.post("/api/complain", this, params, (resultCode, response) -> {
                    try {
                        BasicBean basicBean = new Gson().fromJson(response.body().string(), BasicBean.class);
                        // Any return code other than SUCCESS keeps the screen open and shows the
                        // server's return_msg, so the user can correct the input and send again.
                        if (basicBean.getReturn_code().equals("SUCCESS")) {
                            ToastUtils.showShortToastForCenter(this, "提交成功");
                            finish();
                        } else {
                            ToastUtils.showShortToastForCenter(this, basicBean.getReturn_msg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToastForCenter(this, "网络繁忙,请稍后重试");
                    }
                });
            } else {
                // Empty content takes precedence: if the content is empty and the phone is also
                // invalid, only the fill-in prompt is shown; the phone prompt appears only when
                // content is present.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToastForCenter(this, "请先填写信息");
                } else {
                    ToastUtils.showShortToastForCenter(this, "请输入正确手机号");
                }
            }
        }

    }
}
