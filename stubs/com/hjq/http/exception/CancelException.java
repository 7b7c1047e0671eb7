package com.hjq.http.exception;

/** The request was cancelled (EasyHttp.cancelByTag / cancelAll). */
public final class CancelException extends HttpException {

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
