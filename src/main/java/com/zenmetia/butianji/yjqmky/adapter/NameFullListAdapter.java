/*
 * Binds one scored name row: the score, a source line built from the poem's type, author and
 * nameStr, and the getJu text. It then rebuilds a horizontal strip with one cell per character of
 * getXing plus getMing, showing the character, its pinyin and its bracketed getWuXing entry. The
 * pinyin and getWuXing strings are comma lists with one entry for each character, matched by
 * index.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisContentInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 全部起名的adapter
public class NameFullListAdapter extends BaseQuickAdapter<NameAnalysisContentInfo.FreenameBean, BaseViewHolder> {

    public NameFullListAdapter(int layoutResId, @Nullable List<NameAnalysisContentInfo.FreenameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameAnalysisContentInfo.FreenameBean item) {
        helper.setText(R.id.tv_score, item.getFenZhi() + "");
        // For example, type "唐诗", author "李白" and nameStr "静夜思" give "取自唐诗《李白静夜思》". There is no
        // separator between author and nameStr.
        helper.setText(R.id.tv_author, "取自" + item.getShici().getType() + "《" + item.getShici().getAuthor() + item.getShici().getNameStr() + "》");
        helper.setText(R.id.tv_ju, item.getShici().getJu());

        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_ju = helper.getView(R.id.tv_ju);
        tv_author.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_ju.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        LinearLayout ll_name = helper.getView(R.id.ll_name);
        // Recycled holders still carry the previous item's cells, so without this clear the strip
        // would keep growing on every rebind.
        ll_name.removeAllViews();

        String name = item.getXing() + item.getMing();
        // Entry i belongs to character i of name. If a list is shorter than the name, the loop
        // throws ArrayIndexOutOfBoundsException; any extra entries are ignored.
        String[] pinYin = item.getPinYin().split(",");
        String[] wuXing = item.getWuXing().split(",");
        // For example, getXing "李" and getMing "白" give "李白", which produces two cells.
        for (int i = 0; i < name.length(); i++) {
            View view = View.inflate(MyApplication.context, R.layout.view_name_full, null);
            // Zero width with weight 1 splits the strip equally among the cells.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView tv_word = view.findViewById(R.id.tv_word);
            TextView tv_pinyin = view.findViewById(R.id.tv_pinyin);
            TextView tv_line = view.findViewById(R.id.tv_line);
            // The divider is hidden on the last cell. INVISIBLE still keeps its space, so all
            // cells keep the same inner layout.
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
            // For example, an entry "木" is shown as "[ 木 ]".
            tv_attribute.setText("[ " + wuXing[i] + " ]");
            tv_attribute.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));


            ll_name.addView(view);
        }
    }
}
