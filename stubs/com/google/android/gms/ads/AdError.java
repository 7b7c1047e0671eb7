// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad error (code,
// message, domain), as handed to onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

public class AdError {
    static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message
                + ", domain=" + domain + "}";
    }
}
