/*
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout).
 * A small working replacement written from the app's calls: pull down to refresh, pull up to
 * load more, a header and a footer shown over the content while those run.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view (its child from the layout XML). A pull down while the content cannot
 * scroll up calls onRefresh; a pull up while it cannot scroll down calls onLoadMore. Each runs
 * until the matching finish call; after finishLoadMoreWithNoMoreData a pull up loads nothing until
 * the next refresh or finishRefresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** Finger travel (dp) a pull needs before release starts a refresh or a load. */
    private static final int TRIGGER_DP = 60;

    private final int touchSlop;
    private final float triggerDistance;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_IDLE;
    private float downX;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load, 0 otherwise. */
    private int pullDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        view.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        footer.setNoMoreData(noMoreData);
        View view = footer.getView();
        view.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * This stand-in loads more only on a pull up, so the setting changes nothing.
     */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /**
     * This stand-in always draws its header over the content, so the setting changes nothing.
     */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    /**
     * Sets both the refresh and the load-more listener.
     */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh at once (calls onRefresh) when refreshing is enabled and nothing runs.
     */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
        }
        setNoMoreData(false);
        showHeader(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
        }
        showFooter(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        setNoMoreData(false);
        showHeader(true);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        showFooter(true);
        loadMoreListener.onLoadMore(this);
    }

    private void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    private void showHeader(boolean show) {
        if (header != null) {
            header.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showFooter(boolean show) {
        if (footer != null) {
            footer.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * The child from the layout XML, i.e. the first child that is neither header nor footer.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScrollVertically(View view, int direction) {
        // A text is no scrolling content (as in the library), even where its text overflows.
        if (view.getVisibility() != VISIBLE || view instanceof TextView) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollVertically(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides from the finger travel so far whether this gesture is a pull to refresh (1), a pull
     * to load more (-1) or neither (0).
     */
    private int detectPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (state != STATE_IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        View content = getContentView();
        if (dy > 0 && enableRefresh && refreshListener != null
                && (content == null || !canScrollVertically(content, -1))) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && loadMoreListener != null
                && (content == null || !canScrollVertically(content, 1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = detectPull(ev);
                }
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                // With both pulls off the layout is a plain container and leaves touches alone.
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = detectPull(ev);
                }
                if (pullDirection < 0 && noMoreData) {
                    // A pull up with nothing left to load shows the "no more data" footer.
                    showFooter(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                float pulled = (ev.getY() - downY) * pullDirection;
                if (pullDirection < 0 && noMoreData) {
                    showFooter(false);
                } else if (pullDirection > 0 && pulled >= triggerDistance) {
                    startRefresh();
                } else if (pullDirection < 0 && pulled >= triggerDistance) {
                    startLoadMore();
                }
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_LOADING) {
                    showFooter(false);
                }
                pullDirection = 0;
                break;
        }
        return true;
    }
}
