/*
 * Holds two URL checks for a web view: handleUrl reports whether a URL contains "success", and
 * shouldOverrideUrlLoading only logs in debug builds and always returns false.
 */
package com.solrano.dlz.presenter;

import android.text.TextUtils;

import com.app.base.presenter.Presenter;
import com.app.util.MLog;
import com.solrano.dlz.presenter.iview.IWebView;

public class WebPresenter<V extends IWebView> extends Presenter<V> {

    /**
     * URL中包含success时返回true
     */
    public boolean handleUrl(String handleUrl) {
        return !TextUtils.isEmpty(handleUrl) && handleUrl.indexOf("success") > -1;
    }

    public boolean shouldOverrideUrlLoading(String url) {
        if (MLog.debug) {
            MLog.i(url);
        }
        return false;
    }

}
