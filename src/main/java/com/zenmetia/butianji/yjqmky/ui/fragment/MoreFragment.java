/*
 * Shows a static screen with custom-font titles, four collapsible sections and a line of text the
 * user can copy. Each of the four arrow images flips its own boolean flag, and that flag sets both
 * the arrow icon and the visibility of the matching section layout. A tap on the copy text puts
 * that text on the system clipboard and shows a centered toast. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView, so the view fields are usable only between
 * those two calls.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;

public class MoreFragment extends Fragment {
    /**
     * Expanded state of the first section, tied to iv01 and ll01; the others pair the same way.
     * Each flag starts false, so the first tap on an arrow always expands its section. The flags
     * are not written to the saved-instance Bundle.
     */
    private boolean item1 = false;
    private boolean item2 = false;
    private boolean item3 = false;
    private boolean item4 = false;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.tv_01_1)
    TextView tv011;
    @BindView(R.id.tv_01_2)
    TextView tv012;
    @BindView(R.id.tv_02_1)
    TextView tv021;
    @BindView(R.id.tv_02_2)
    TextView tv022;
    @BindView(R.id.tv_03_1)
    TextView tv031;
    @BindView(R.id.tv_03_2)
    TextView tv032;
    @BindView(R.id.tv_04_1)
    TextView tv041;
    @BindView(R.id.tv_04_2)
    TextView tv042;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container argument is ignored and the parent is null, so layout_ attributes on the
        // XML root are not resolved against a parent.
        View view = View.inflate(MyApplication.context, R.layout.fragment_more, null);
        // Binding has to come before the typeface calls below, because they read the bound
        // TextView fields.
        unbinder = ButterKnife.bind(this, view);
        // Each of these five calls loads the same font from assets again and applies it to one
        // title or name view.
        tvTitle1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvTitle2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvTitle3.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvName1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tvName2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife clears the bound fields, so no code may touch the views once
        // the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04,R.id.tv_copy})
    public void onViewClicked(View view) {
        // Cases are picked by view id. For example, with item2 false, a tap on iv_02 sets it true,
        // shows arrow_up and makes ll02 VISIBLE. A second tap restores arrow_down and GONE, which
        // also removes ll02 from the layout.
        switch (view.getId()) {
            case R.id.iv_01:
                item1 = !item1;
                iv01.setImageResource(item1 ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                ll01.setVisibility(item1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_02:
                item2 = !item2;
                iv02.setImageResource(item2 ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                ll02.setVisibility(item2 ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_03:
                item3 = !item3;
                iv03.setImageResource(item3 ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                ll03.setVisibility(item3 ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_04:
                item4 = !item4;
                iv04.setImageResource(item4 ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                ll04.setVisibility(item4 ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_copy:
                // getActivity returns null while the fragment is detached, and the clipboard
                // service is looked up through the hosting activity.
                if (getActivity() != null) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        // Copies whatever tvCopy currently displays, so changing that text in the
                        // layout changes what gets copied.
                        cm.setText(tvCopy.getText());
                        ToastUtils.showShortToastForCenter(getActivity(), "复制成功,请去微信添加好友");
                    }
                }
                break;
            default:
                break;
        }
    }
}
