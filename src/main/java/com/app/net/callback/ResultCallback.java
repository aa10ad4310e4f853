package com.app.net.callback;

import com.app.util.MLog;

/**
 * Result of one request made through HTTPCaller.
 */
public abstract class ResultCallback<T> {

    /**
     * Reply with status 200, parsed into the bean class. Default does nothing.
     */
    public void dataCallback(T result) {
    }

    /**
     * Reply with a body and a status other than 200; drops the code and passes the result on.
     */
    public void dataCallback(int code, T result) {
        dataCallback(result);
    }

    /**
     * Network error or a reply that could not be read. Default only logs it.
     */
    public void onFailure(Throwable t) {
        MLog.i("ResultCallback", String.valueOf(t));
    }
}
