package com.hjq.http.config;

/** The server requests go to. */
public interface IRequestServer {
    /** Base URL, e.g. "https://host/"; the api path is appended to it. */
    String getHost();
}
