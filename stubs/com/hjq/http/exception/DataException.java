package com.hjq.http.exception;

/** A reply whose body could not be turned into the listener's type. */
public final class DataException extends HttpException {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
