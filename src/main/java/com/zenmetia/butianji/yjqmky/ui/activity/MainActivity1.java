/*
 * Naming form where the user chooses born or unborn and boy or girl. Each choice is stored as a
 * string state, "1" or "2", starting from "-1". A click changes the state only when it differs
 * from the current one, and then redraws the matching views. The born choice swaps which input
 * panel is visible and which check icon is shown. The name-now button opens OrderConfirmActivity;
 * the chosen states are not passed to it.
 */
package com.zenmetia.butianji.yjqmky.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetia.butianji.yjqmky.R;

/**
 * 首页
 */
public class MainActivity1 extends AppCompatActivity {

    @BindView(R.id.tv_born)//已出生
            TextView tvBorn;
    @BindView(R.id.tv_unborn)//未出生
            TextView tvUnborn;
    @BindView(R.id.ll_parent_born)//已出生布局
            LinearLayout llParentBorn;
    @BindView(R.id.ll_parent_unborn)//未出生布局
            LinearLayout llParentUnborn;
    @BindView(R.id.tv_birth_date)//已出生出生日期
            TextView tvBirthDate;
    @BindView(R.id.tv_birth_time)//已出生出生时间
            TextView tvBirthTime;
    @BindView(R.id.tv_birth_pre)//已出生出生时辰
            TextView tvBirthPre;
    @BindView(R.id.tv_boy)//男孩
            TextView tvBoy;
    @BindView(R.id.ib_name_immediately)//立即起名
            ImageButton ibNameImmediately;
    @BindView(R.id.tv_girl)//女孩
            TextView tvGirl;


    /**
     * "-1" means no choice made yet; it differs from both "1" and "2", so the first click on
     * either option always triggers a redraw.
     */
    private String bornState = "-1";
    /**
     * Same encoding as bornState: "1" for boy, "2" for girl, "-1" before any choice.
     */
    private String sexState="-1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

    }

    /**
     * All listed ids share this handler; ids without a matching case in the switch do nothing when
     * clicked.
     */
    @OnClick({R.id.tv_born, R.id.tv_unborn, R.id.tv_boy, R.id.tv_girl, R.id.tv_birth_date, R.id.tv_birth_time, R.id.ib_name_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_born://已出生
                // Re-tapping the option that is already selected skips the redraw, so the
                // backgrounds and the panel visibility are left unchanged.
                if (!bornState.equals("1")) {
                    bornState = "1";
                    changeBornState();
                }
                break;
            case R.id.tv_unborn://未出生
                if (!bornState.equals("2")) {
                    bornState = "2";
                    changeBornState();
                }
                break;
            case R.id.tv_boy:
                if (!sexState.equals("1")) {
                    sexState = "1";
                    changeSexState();
                }
                break;
            case R.id.tv_girl:
                if (!sexState.equals("2")) {
                    sexState = "2";
                    changeSexState();
                }
                break;
            // Starts the confirmation screen without extras, so neither bornState nor sexState
            // reaches it.
            case R.id.ib_name_immediately:
                startActivity(new Intent(this,OrderConfirmActivity.class));
                break;
        }
    }

    /**
     * The selected option gets the black outline and the other gets the gray one; any state other
     * than "1" highlights girl.
     */
    private void changeSexState() {
        if (sexState.equals("1")) {
            tvBoy.setBackgroundResource(R.drawable.shape_bg_line_black_1);
            tvGirl.setBackgroundResource(R.drawable.shape_bg_line_gray_1);
        } else {
            tvBoy.setBackgroundResource(R.drawable.shape_bg_line_gray_1);
            tvGirl.setBackgroundResource(R.drawable.shape_bg_line_black_1);
        }
    }

    //改变出生状态,1为已出生，2为未出生
    private void changeBornState() {
        // Only the born panel or the unborn panel is ever visible; GONE also frees the hidden
        // panel's space. The check icon is drawn at the left of the selected label.
        if (bornState.equals("1")) {
            llParentBorn.setVisibility(View.VISIBLE);
            llParentUnborn.setVisibility(View.GONE);
            tvBorn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.main_checked), null, null, null);
            tvUnborn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.main_unchecked), null, null, null);
        } else {
            tvBorn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.main_unchecked), null, null, null);
            tvUnborn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.main_checked), null, null, null);
            llParentBorn.setVisibility(View.GONE);
            llParentUnborn.setVisibility(View.VISIBLE);
        }
    }



}
