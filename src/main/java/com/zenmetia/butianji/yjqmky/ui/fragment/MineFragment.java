/*
 * "Mine" page: one click handler routes taps on six rows by view id. Some rows open dialogs, one
 * shows a timed loading dialog and then a toast, and the rest start activities. As in the other
 * fragments, the views are bound in onCreateView and released in onDestroyView.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.ui.activity.ComplaintActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderSearchActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.VersionActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.BindPhoneDialog2;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.QRCodeShowDialog;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;

public class MineFragment extends Fragment {

    @BindView(R.id.tv_qq)
    TextView tvQq;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the application context and no parent, so the container passed in is not
        // used.
        View view = View.inflate(MyApplication.context, R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife sends clicks on all six listed ids here, and the switch on getId() picks the
     * action. Ids outside the list never reach this method.
     */
    @OnClick({R.id.rl_bind, R.id.rl_contact_us, R.id.rl_dele, R.id.rl_feedback, R.id.rl_order, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind:
                if (getActivity() != null) {
                    new BindPhoneDialog2(getActivity());
                }
                break;
            case R.id.rl_contact_us:
                if (getActivity() != null) {
                    QRCodeShowDialog showDialog = new QRCodeShowDialog(getActivity());
                    showDialog.show();
                }
                break;
            case R.id.rl_dele:
                if (getActivity() != null) {
                    // Shows a loading dialog, and 2000 ms later the posted runnable dismisses it
                    // and shows the completion toast. Handler() posts to the looper of the thread
                    // handling the click. The toast uses the application context, so it does not
                    // need the fragment to still be attached.
                    LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                            ToastUtils.showShortToastForCenter(MyApplication.context, "缓存清除完成");
                        }
                    }, 2000);
                }
                break;
            case R.id.rl_feedback:
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached to an activity. Unlike the dialog cases, these three branches do not
                // check getActivity() first.
                startActivity(new Intent(MyApplication.context, ComplaintActivity.class));
                break;
            case R.id.rl_order:
                startActivity(new Intent(MyApplication.context, OrderSearchActivity.class));
                break;
            case R.id.rl_version:
                startActivity(new Intent(MyApplication.context, VersionActivity.class));
                break;
            default:
                break;
        }
    }
}
