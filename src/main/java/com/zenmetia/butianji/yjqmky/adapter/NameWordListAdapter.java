/*
 * Binds plain strings to list cells: each cell uses the layout passed to the constructor, and its
 * tv_word view gets the string, so that layout must contain a view with that id.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.support.annotation.Nullable;

import com.zenmetia.butianji.yjqmky.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 起名用字(推荐名字)的adapter
public class NameWordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NameWordListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * One string a cell, shown as given.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_word, item);
    }
}
