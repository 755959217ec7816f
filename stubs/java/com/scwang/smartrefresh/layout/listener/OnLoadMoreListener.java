// Stand-in for the SmartRefreshLayout library's OnLoadMoreListener: called when the user pulls the
// content up past its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
