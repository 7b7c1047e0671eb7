package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns replies into the listener's type and failures into the Throwable the listener gets. */
public interface IRequestHandler {

    /**
     * Called on a background thread with the reply; returns the object handed to
     * OnHttpListener.onHttpSuccess. Anything thrown goes through requestFail to onHttpFail.
     *
     * @param type the listener's type argument (OnHttpListener&lt;T&gt;'s T)
     */
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable;

    /** Turns a failure (network error, cancel, or what requestSuccess threw) into what onHttpFail gets. */
    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);
}
