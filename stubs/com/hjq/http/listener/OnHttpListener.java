package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Result of a request, called on the main thread: onHttpStart, then onHttpSuccess or
 * onHttpFail, then onHttpEnd. T is the type the reply is parsed into.
 */
public interface OnHttpListener<T> {

    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    default void onHttpEnd(Call call) {
    }
}
