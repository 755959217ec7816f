// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter: a RecyclerView
// adapter over a caller-owned list that inflates one row layout and binds each row in convert,
// reports row and child clicks, shows an empty view as the only row while the list is empty, and
// expands or collapses group rows (IExpandable) by inserting or removing their sub items.
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the empty view row.
     */
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * The caller's list itself, not a copy: callers change it and then notify.
     */
    protected List<T> mData;
    private int mLayoutResId;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * Needs bindToRecyclerView first; the layout is inflated against that RecyclerView.
     */
    public void setEmptyView(int layoutResId) {
        mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return (K) new BaseViewHolder(mEmptyView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    /**
     * Marks the IExpandable item at position expanded and inserts its sub items right after it.
     */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems != null && !subItems.isEmpty()) {
            mData.addAll(position + 1, subItems);
            notifyItemRangeInserted(position + 1, subItems.size());
        }
        notifyItemChanged(position);
    }

    /**
     * Marks the IExpandable item at position collapsed and removes its sub items shown after it.
     */
    @SuppressWarnings("unchecked")
    public void collapse(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(false);
        List<T> subItems = expandable.getSubItems();
        if (subItems != null && !subItems.isEmpty()) {
            mData.subList(position + 1, position + 1 + subItems.size()).clear();
            notifyItemRangeRemoved(position + 1, subItems.size());
        }
        notifyItemChanged(position);
    }
}
