// Stand-in for the SmartRefreshLayout library's RefreshLayout: the refresh layout as its
// listeners see it, with the calls that end a refresh or a load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
