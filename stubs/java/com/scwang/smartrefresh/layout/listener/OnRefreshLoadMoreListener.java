/*
 * Stands in for SmartRefreshLayout's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener). A small working replacement written from the app's
 * calls.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
