// Stand-in for the BaseRecyclerViewAdapterHelper library's MultiItemEntity: a list item that names
// its view type, so BaseMultiItemQuickAdapter can pick the row layout.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
