package com.hjq.http.config;

/**
 * A request: its path under the server's host. Its non-static, non-transient fields are the
 * parameters (query for GET, JSON body for POST); fields marked HttpHeader are headers.
 */
public interface IRequestApi {
    String getApi();
}
