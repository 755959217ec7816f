// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseViewHolder: a RecyclerView holder
// with shortcuts that set text, visibility and backgrounds on the row's child views by id, and
// registers child views whose clicks go to the adapter's OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Not visible means INVISIBLE: the view keeps its space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Clicks on this child view call the adapter's OnItemChildClickListener with the row's
     * adapter position at click time.
     */
    public BaseViewHolder addOnClickListener(final int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (adapter != null && adapter.mOnItemChildClickListener != null
                        && position != RecyclerView.NO_POSITION) {
                    adapter.mOnItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            }
        });
        return this;
    }
}
