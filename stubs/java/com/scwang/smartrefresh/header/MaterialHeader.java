/*
 * Stands in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh.header).
 * A small working replacement written from the app's calls: a spinning progress circle.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Indeterminate progress circle that SmartRefreshLayout shows while it refreshes.
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Tints the circle with the first colour given.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        Drawable drawable = getIndeterminateDrawable();
        if (colors.length > 0 && drawable != null) {
            drawable.mutate().setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
