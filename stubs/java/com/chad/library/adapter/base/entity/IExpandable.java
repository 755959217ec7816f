// Stand-in for the BaseRecyclerViewAdapterHelper library's IExpandable: an item with sub items
// that BaseQuickAdapter.expand/collapse show after it or take away.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
