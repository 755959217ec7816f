/*
 * Binds each JinameBean row the same way as the scored name rows. It sets the score, a "取自" source
 * line, and the getJu text in the bundled font. It then rebuilds ll_name from scratch with one
 * equal-width cell per character of getXing plus getMing, filled from the comma-separated
 * getPinYin and getWuXing lists by index. A divider shows between cells but not after the last
 * one.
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

// 姓名详细页面精挑细选中"总"的adapter
public class NameFullListSelectionTotalAdapter extends BaseQuickAdapter<NameAnalysisTotalInfo.DataBean.JinameBean, BaseViewHolder> {


    public NameFullListSelectionTotalAdapter(int layoutResId, @Nullable List<NameAnalysisTotalInfo.DataBean.JinameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameAnalysisTotalInfo.DataBean.JinameBean item) {
        helper.setText(R.id.tv_score, item.getFenZhi() + "");
        // Author and getNameStr are joined directly inside 《》: "李白" and "静夜思" become "《李白静夜思》".
        helper.setText(R.id.tv_author, "取自" + item.getShici().getType() + "《" + item.getShici().getAuthor() + item.getShici().getNameStr() + "》");
        helper.setText(R.id.tv_ju, item.getShici().getJu());

        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_ju = helper.getView(R.id.tv_ju);
        tv_author.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_ju.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        LinearLayout ll_name = helper.getView(R.id.ll_name);
        // A reused holder still holds cells from the item it showed before. Clearing first keeps
        // only this item's characters.
        ll_name.removeAllViews();

        String name = item.getXing() + item.getMing();
        // Both lists need at least one entry per character of name, because index i is read for
        // each one. Missing entries throw ArrayIndexOutOfBoundsException.
        String[] pinYin = item.getPinYin().split(",");
        String[] wuXing = item.getWuXing().split(",");
        for (int i = 0; i < name.length(); i++) {
            View view = View.inflate(MyApplication.context, R.layout.view_name_full, null);
            // Weight 1 with zero width makes every character cell take an equal share of the row.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView tv_word = view.findViewById(R.id.tv_word);
            TextView tv_pinyin = view.findViewById(R.id.tv_pinyin);
            TextView tv_line = view.findViewById(R.id.tv_line);
            // Only the final cell hides its divider. INVISIBLE keeps the space, so the cell widths
            // stay uniform.
            if (i == name.length() - 1) {
                tv_line.setVisibility(View.INVISIBLE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }
            tv_pinyin.setText(pinYin[i]);
            tv_pinyin.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            tv_word.setText(name.charAt(i) + "");
            tv_word.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
            TextView tv_attribute = view.findViewById(R.id.tv_attribute);
            // Each cell shows its getWuXing entry inside brackets, for example "[ 火 ]".
            tv_attribute.setText("[ " + wuXing[i] + " ]");
            tv_attribute.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));


            ll_name.addView(view);
        }
    }
}
