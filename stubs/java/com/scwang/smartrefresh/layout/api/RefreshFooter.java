/*
 * Stands in for SmartRefreshLayout's RefreshFooter interface (com.scwang.smartrefresh.layout.api).
 * A small working replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown below the content while the layout loads more, or to say there is no more data.
 */
public interface RefreshFooter {

    View getView();

    /**
     * Switches between the loading and the no-more-data state; returns true when handled.
     */
    boolean setNoMoreData(boolean noMoreData);
}
