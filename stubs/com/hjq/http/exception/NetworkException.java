package com.hjq.http.exception;

/** No reply: connection refused, timeout, unknown host and the like. */
public final class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
