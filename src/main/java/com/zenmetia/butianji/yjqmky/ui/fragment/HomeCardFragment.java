/*
 * Shows one home card: a two-character name, a two-line verse, its dynasty and author, and its
 * title, all set as vertical text. onCreateView inflates the layout and binds the views through
 * ButterKnife, and onDestroyView unbinds them. refreshState writes into those bound views, so it
 * is only usable between these two calls. Every text is made vertical by putting a newline after
 * each character, built in one shared StringBuilder.
 */
package com.zenmetia.butianji.yjqmky.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.HomeCardInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;

public class HomeCardFragment extends Fragment {

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_poem1)
    TextView tvPoem1;
    @BindView(R.id.tv_poem2)
    TextView tvPoem2;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    /**
     * Shared scratch buffer: each use in refreshState ends with setLength(0), so the next text
     * always starts from an empty buffer.
     */
    StringBuilder sb = new StringBuilder();
    private String temp = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the application context and no parent, so the container argument is not
        // used for layout parameters.
        View view = View.inflate(MyApplication.context, R.layout.fragment_home_card, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void refreshState(HomeCardInfo.DataBean info) {
        // getMing() must have at least two characters, or charAt throws. Appending "" turns the
        // char into a String, so setText(CharSequence) is chosen instead of setText(int), which
        // would treat the char code as a resource id.
        tvName1.setText(info.getMing().charAt(0) + "");
        tvName2.setText(info.getMing().charAt(1) + "");

        // Splits on the full-width comma and needs at least two parts, or split[1] throws. For
        // example, "AB，CD" gives tvPoem1 "A\nB\n" and tvPoem2 "C\nD\n"; any parts after the second
        // are ignored.
        String[] split = info.getJu().split("，");
        char[] chars1 = split[0].toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            sb.append(chars1[i]).append("\n");
        }
        tvPoem1.setText(sb.toString());
        sb.setLength(0);

        char[] chars2 = split[1].toCharArray();
        for (int i = 0; i < chars2.length; i++) {
            sb.append(chars2[i]).append("\n");
        }
        tvPoem2.setText(sb.toString());
        sb.setLength(0);

        // Builds "dynasty•author" in the buffer, copies it out to a char array and then clears the
        // buffer so it can hold the vertical form. Dynasty "X" and author "Y" become "X\n•\nY\n".
        char[] chars3 = sb.append(info.getDynasty()).append("•").append(info.getAuthor()).toString().toCharArray();
        sb.setLength(0);
        for (int i = 0; i < chars3.length; i++) {
            sb.append(chars3[i]).append("\n");
        }
        tvAuthor.setText(sb.toString());
        sb.setLength(0);

        // The title is wrapped in the vertical bracket characters ︽ and ︾, which stand above and
        // below it once each character is put on its own line.
        char[] chars4 = sb.append("︽").append(info.getTitle()).append("︾").toString().toCharArray();
        sb.setLength(0);
        for (int i = 0; i < chars4.length; i++) {
            sb.append(chars4[i]).append("\n");
        }
        tvTitle.setText(sb.toString());
        sb.setLength(0);
    }

}
