/*
 * Stands in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer).
 * A small working replacement written from the app's calls: a line of text.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Text footer that SmartRefreshLayout shows while it loads more ("正在加载...") or when there is
 * no more data ("没有更多数据了").
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The layout shows the footer over the end of the list, so it covers the row behind it.
        setBackgroundColor(Color.WHITE);
        setText(TEXT_LOADING);
    }

    /**
     * Colour of the footer text.
     */
    public ClassicsFooter setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        setText(noMoreData ? TEXT_NOTHING : TEXT_LOADING);
        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
