/*
 * Stands in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api).
 * A small working replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The pull-to-refresh layout as handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
