/*
 * Stands in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener).
 * A small working replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
