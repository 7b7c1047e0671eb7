package com.hjq.http.exception;

/** A reply with a non-2xx HTTP status. */
public final class ResponseException extends HttpException {

    private final int mCode;

    /**
     * Keeps only the status code; the real class keeps the whole Response.
     */
    public ResponseException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
