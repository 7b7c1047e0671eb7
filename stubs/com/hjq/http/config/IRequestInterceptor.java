package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import okhttp3.Request;
import okhttp3.Response;

/** Hooks on every request; all default to no change. */
public interface IRequestInterceptor {

    /** The OkHttp request about to be sent; returns the one to send. */
    default Request interceptRequest(HttpRequest<?> httpRequest, Request request) {
        return request;
    }

    /** The reply before it reaches IRequestHandler.requestSuccess; returns the one to hand on. */
    default Response interceptResponse(HttpRequest<?> httpRequest, Response response) {
        return response;
    }
}
