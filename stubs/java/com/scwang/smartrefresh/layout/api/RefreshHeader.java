/*
 * Stands in for SmartRefreshLayout's RefreshHeader interface (com.scwang.smartrefresh.layout.api).
 * A small working replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown above the content while the layout refreshes.
 */
public interface RefreshHeader {

    View getView();
}
