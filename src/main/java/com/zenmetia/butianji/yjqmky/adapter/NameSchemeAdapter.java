/*
 * Shows a two-level expandable list. Level0Item headers expand or collapse the XmtjBean rows under
 * them through the base adapter's expand and collapse, and an arrow rotates to show the state.
 * Each child row builds a strip of per-character cells from getFullname and the "|"-separated
 * pinyin and getFullwuxing lists. It also fills three HTML explanation views. The share and voice
 * views are registered as child-click targets, so their clicks go to whatever item-child listener
 * the owner sets.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.Level0Item;
import com.zenmetia.butianji.yjqmky.bean.ResultInfo;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// 起名建议的adapter
public class NameSchemeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's getItemType must return one of these values, because they pick both the layout
     * and the convert branch.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    private int isFirst = 1;

    public NameSchemeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_name_scheme_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_name_scheme_1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item level0Item = (Level0Item) item;
                helper.setText(R.id.tv_name, level0Item.getName());
                // Rotating by 180 turns the arrow to show the expanded state. It is set on every
                // bind, so a recycled header never keeps another header's rotation.
                helper.getView(R.id.iv_arrow).setRotation(level0Item.isExpanded() ? 180 : 0);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing other headers shifts this row.
                        int pos = helper.getAdapterPosition();
                        LogUtil.e("adapter", "" + pos);
                        Level0Item lv0 = (Level0Item) item;
                        // isExpanded is read when clicked, so each tap flips the current state: an
                        // open header collapses and a closed one expands.
                        if (lv0.isExpanded()) {
                            LogUtil.e("state", "关");
                            collapse(pos);
                        } else {
                            LogUtil.e("state", "开");
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                ResultInfo.DataBean.XmtjBean data = (ResultInfo.DataBean.XmtjBean) item;
                String fullname = data.getFullname();
                // The "|" is escaped because split takes a regex. A bare "|" matches the empty
                // string and would split between every character.
                String[] fullpinyin = data.getFullpinyin().split("\\|");
                String[] fullwuxing = data.getFullwuxing().split("\\|");

                LinearLayout ll_name = helper.getView(R.id.ll_name);
                // Registers these views with the base adapter, so their clicks are reported to the
                // item-child click listener instead of being handled here.
                helper.addOnClickListener(R.id.tv_share);
                helper.addOnClickListener(R.id.tv_voice);
                ll_name.removeAllViews();
                // Each character of fullname uses fullpinyin[i] and fullwuxing[i], so both lists
                // need at least as many entries as the name has characters.
                for (int i = 0; i < fullname.length(); i++) {
                    View view = View.inflate(MyApplication.context, R.layout.view_name, null);
                    TextView tv_pinyin1 = view.findViewById(R.id.tv_pinyin1);
                    TextView tv_pinyin2 = view.findViewById(R.id.tv_pinyin2);
                    String temp = fullpinyin[i];
                    // An entry can hold several comma-separated readings spread over two lines.
                    // "a,b,c" gives tv_pinyin1 "a,b" and tv_pinyin2 "c", and with four or more
                    // readings only the first four are shown. A single reading goes to tv_pinyin2,
                    // and tv_pinyin1 is made INVISIBLE, which keeps its height so the characters
                    // stay aligned across cells.
                    if (temp.contains(",")) {
                        String[] split = temp.split(",");
                        if (split.length > 3) {
                            tv_pinyin1.setText(split[0] + "," + split[1]);
                            tv_pinyin2.setText(split[2] + "," + split[3]);
                            tv_pinyin1.setVisibility(View.VISIBLE);
                        } else if (split.length == 3) {
                            tv_pinyin1.setText(split[0] + "," + split[1]);
                            tv_pinyin2.setText(split[2]);
                            tv_pinyin1.setVisibility(View.VISIBLE);
                        } else if (split.length == 2) {
                            tv_pinyin2.setText(split[0] + "," + split[1]);
                            tv_pinyin1.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tv_pinyin2.setText(temp);
                        tv_pinyin1.setVisibility(View.INVISIBLE);
                    }
                    TextView tv_text = view.findViewById(R.id.tv_text);
                    tv_text.setText(fullname.charAt(i) + "");
                    TextView tv_attribute = view.findViewById(R.id.tv_attribute);
                    tv_attribute.setText(fullwuxing[i]);
                    // Each character cell gets an equal share of the strip's width.
                    view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    ll_name.addView(view);
                }
                // A missing explanation empties its view, so a recycled row keeps no old text.
                // getMingjs() itself must be non-null.
                helper.setText(R.id.tv_content1, data.getXingjs() != null ? Html.fromHtml(data.getXingjs()) : "");
                helper.setText(R.id.tv_content2, data.getMingjs().getFirstPart() != null ? Html.fromHtml(data.getMingjs().getFirstPart()) : "");
                helper.setText(R.id.tv_content3, data.getMingjs().getSecondPart() != null ? Html.fromHtml(data.getMingjs().getSecondPart()) : "");

                break;


        }


    }
}
