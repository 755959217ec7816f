/*
 * Fills only the character strip of a FreenameBean row: one inflated cell for each character of
 * getXing plus getMing. Each cell shows the character, its pinyin and its bracketed getWuXing
 * entry in the bundled font. The comma-separated getPinYin and getWuXing strings are read by the
 * same index as the characters. This row sets no score, source line or divider.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// "总"的adapter
public class NameFullListTotalAdapter extends BaseQuickAdapter<NameAnalysisTotalInfo.DataBean.FreenameBean, BaseViewHolder> {

    public NameFullListTotalAdapter(int layoutResId, @Nullable List<NameAnalysisTotalInfo.DataBean.FreenameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameAnalysisTotalInfo.DataBean.FreenameBean item) {
        LinearLayout ll_name = helper.getView(R.id.ll_name);
        // Removes the cells left from the item this holder last showed before new ones are added.
        ll_name.removeAllViews();

        String name = item.getXing() + item.getMing();
        // Entry i goes with name.charAt(i). A list with fewer entries than the name has characters
        // throws ArrayIndexOutOfBoundsException.
        String[] pinYin = item.getPinYin().split(",");
        String[] wuXing = item.getWuXing().split(",");
        for (int i = 0; i < name.length(); i++) {
            View view = View.inflate(MyApplication.context, R.layout.view_name_full, null);
            // Zero width plus weight 1 divides the strip evenly, so a three-character name gives
            // each cell a third.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView tv_word = view.findViewById(R.id.tv_word);
            TextView tv_pinyin = view.findViewById(R.id.tv_pinyin);
            tv_pinyin.setText(pinYin[i]);
            tv_pinyin.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            tv_word.setText(name.charAt(i) + "");
            tv_word.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            TextView tv_attribute = view.findViewById(R.id.tv_attribute);
            tv_attribute.setText("[ " + wuXing[i] + " ]");
            tv_attribute.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));


            ll_name.addView(view);
        }
    }
}
