package com.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One reusable toast with a custom layout; a new message replaces the text of the one showing.
 */
public class CustomToast {

    private static CustomToast instance;

    private Toast toast;
    private TextView textView;
    private int defaultXOffset;
    private int defaultYOffset;

    private CustomToast() {
    }

    public static synchronized CustomToast Instance() {
        if (instance == null) {
            instance = new CustomToast();
        }
        return instance;
    }

    /**
     * @param layoutRes  toast layout, inflated when the toast is created
     * @param textViewId id of the TextView in that layout that shows msg
     * @param xOffset    -1 keeps the toast's default offset
     * @param yOffset    -1 keeps the toast's default offset
     */
    public void showToastCustom(Context context, String msg, int layoutRes, int textViewId, int gravity,
                                int xOffset, int yOffset) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            textView = view.findViewById(textViewId);
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            defaultXOffset = toast.getXOffset();
            defaultYOffset = toast.getYOffset();
        }
        textView.setText(msg);
        toast.setGravity(gravity, xOffset == -1 ? defaultXOffset : xOffset,
                yOffset == -1 ? defaultYOffset : yOffset);
        toast.show();
    }

    /**
     * Hides the toast; the next message creates a new one.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            textView = null;
        }
    }
}
