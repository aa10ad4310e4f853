/*
 * Builds a title-less Dialog whose only content is a ProgressBar on a transparent window. Touching
 * outside does not dismiss it, but the dialog stays cancelable otherwise, and the caller must call
 * show().
 */
package com.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Builds the spinner dialog shown while a request runs.
 */
public class LoadingDialog {

    public LoadingDialog() {
    }

    /**
     * @return the dialog, not yet shown
     */
    public Dialog showLoading(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        // The background is set only when a window exists, which avoids a null dereference.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
