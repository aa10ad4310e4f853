/*
 * Keeps one shared builder that shows popups anchored to a view and remembers the latest one in a
 * field. Each popup is set up by initPopupWindow, filled with content by the create method and
 * shown at a position computed from the anchor. destroyPop closes whichever popup is current.
 */
package com.solrano.dlz.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.dlz.activity.R;
import com.solrano.dlz.listener.ISelectListener;
import com.solrano.dlz.util.Utils;

/**
 * 弹框构造器
 */

public class PopupWindowBuilder {
    private static PopupWindowBuilder instance;

    /**
     * Created lazily on the first call and then shared by every caller.
     */
    public static PopupWindowBuilder getInstance() {
        if (instance == null) {
            instance = new PopupWindowBuilder();
        }
        return instance;
    }

    /**
     * 构造器
     */
    private PopupWindowBuilder() {

    }

    private PopupWindow popup;


    /**
     * 初始化PopupWindow布局
     *
     * @param width  宽
     * @param height 高
     */
    private PopupWindow initPopupWindow(final int width, final int height) {
        popup = new PopupWindow();
        final PopupWindow created = popup;
        // A dismissed popup is let go, so the singleton does not keep its activity's views.
        popup.setOnDismissListener(() -> {
            // Clears the field only if it still holds this popup: if popup A is dismissed after
            // popup B was created, the field keeps B.
            if (popup == created) {
                popup = null;
            }
        });
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setWidth(width);
        popup.setHeight(height);
        return popup;
    }

    /**
     * 关闭弹出框
     */
    public void destroyPop() {
        // Only a popup that is showing needs closing; a dismissed one was already let go.
        if (null != popup && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }


    /**
     * 创建首页_默认_高佣选择
     *
     * @param activity activity
     * @param width    宽
     * @param height   高
     * @param view     点击的view
     */
    public void createHomeSelectPop(final Activity activity, int width, int height, View view, final boolean isChoosedDefault, final ISelectListener listener) {
        // The click handlers capture this local popup, so a click dismisses the popup it belongs
        // to even after the field has been replaced or cleared.
        final PopupWindow popup = initPopupWindow(width, height);
        // Inflated without a parent, so the popup's size comes from width and height rather than
        // from the layout's root.
        final View popView = LayoutInflater.from(activity).inflate(R.layout.popwin_home_select_layout, null);
        TextView defQry = popView.findViewById(R.id.home_select_tv_default);
        TextView highComiQry = popView.findViewById(R.id.home_select_tv_high_commis);
        // The current choice is shown in the main color and the other option in dark text.
        if (isChoosedDefault) {//默认查询
            defQry.setTextColor(activity.getResources().getColor(R.color.mainColor));
            highComiQry.setTextColor(activity.getResources().getColor(R.color.color_2B2B2B));
        } else {//高佣查询
            defQry.setTextColor(activity.getResources().getColor(R.color.color_2B2B2B));
            highComiQry.setTextColor(activity.getResources().getColor(R.color.mainColor));
        }

        defQry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default reports 1 with true and high commission reports 2 with false. The
                // dismiss that follows runs the listener that clears the shared field.
                listener.returnoOrder(1, true);
                popup.dismiss();
            }
        });
        highComiQry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.returnoOrder(2, false);
                popup.dismiss();
            }
        });
        popup.setContentView(popView);
        //获取指定popwindow位置
        int[] posArr = Utils.calculatePopWindowPos(view, popView);
        // The two computed values are x and y offsets from the top-start corner of the anchor's
        // window.
        popup.showAtLocation(view, Gravity.TOP | Gravity.START, posArr[0], posArr[1]);
    }
}
