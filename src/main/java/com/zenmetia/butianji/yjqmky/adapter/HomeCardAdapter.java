/*
 * Binds each poem card: the first two characters of getMing go into two large single-character
 * views, and the poem text, author line and title are laid out one character per line so they read
 * as vertical columns. All six text views get the same bundled asset font. The one StringBuilder
 * field is the scratch buffer for all four column strings, and it is cleared after each so every
 * use starts empty.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.HomeCardInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 首页卡片的adapter
public class HomeCardAdapter extends BaseQuickAdapter<HomeCardInfo.DataBean, BaseViewHolder> {
    /**
     * Shared scratch buffer, emptied with setLength(0) after every use, so each convert call and
     * each column starts from an empty builder.
     */
    StringBuilder sb = new StringBuilder();


    public HomeCardAdapter(int layoutResId, @Nullable List<HomeCardInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCardInfo.DataBean data) {
        // getMing must hold at least two characters: index 0 fills tv_name1 and index 1 fills
        // tv_name2, and a one-character value throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_name1, data.getMing().charAt(0) + "");
        helper.setText(R.id.tv_name2, data.getMing().charAt(1) + "");
        TextView tv_name1 = helper.getView(R.id.tv_name1);
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        TextView tv_poem1 = helper.getView(R.id.tv_poem1);
        TextView tv_poem2 = helper.getView(R.id.tv_poem2);
        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_name1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_name2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_poem1.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_poem2.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_author.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        tv_title.setTypeface(Typeface.createFromAsset(MyApplication.context.getAssets(), "fonts/FandolSong-Bold.otf"));
        // Splits on the full-width comma "，", and at least two parts are required because ju[1] is
        // read. For example, "床前明月光，疑是地上霜" gives "床前明月光" and "疑是地上霜". Any parts after the second
        // are not shown.
        String[] ju = data.getJu().split("，");
        char[] ju1 = ju[0].toCharArray();
        // Putting a newline after each character turns a line into a column, so "床前" becomes
        // "床\n前\n".
        for (int i = 0; i < ju1.length; i++) {
            sb.append(ju1[i]).append("\n");
        }
        helper.setText(R.id.tv_poem1, sb.toString());
        // Clearing here keeps the first clause's characters out of the second column.
        sb.setLength(0);
        char[] ju2 = ju[1].toCharArray();
        for (int i = 0; i < ju2.length; i++) {
            sb.append(ju2[i]).append("\n");
        }
        helper.setText(R.id.tv_poem2, sb.toString());
        sb.setLength(0);

        // Joins dynasty and author first, for example "唐" and "李白" into "唐•李白". The buffer is then
        // cleared so the loop can rebuild it as four stacked lines.
        char[] author = sb.append(data.getDynasty()).append("•").append(data.getAuthor()).toString().toCharArray();
        sb.setLength(0);
        for (int i = 0; i < author.length; i++) {
            sb.append(author[i]).append("\n");
        }
        helper.setText(R.id.tv_author, sb.toString());
        sb.setLength(0);

        // The title is wrapped in the vertical-form brackets ︽ and ︾, which fit the column layout.
        char[] title = sb.append("︽").append(data.getTitle()).append("︾").toString().toCharArray();
        sb.setLength(0);
        for (int i = 0; i < title.length; i++) {
            sb.append(title[i]).append("\n");
        }
        helper.setText(R.id.tv_title, sb.toString());
        sb.setLength(0);
    }
}
