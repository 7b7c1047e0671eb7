// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the value of a paid
// event (currency code and value in micros).
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    /**
     * No precision type is kept here, which the real AdValue also reports.
     */
    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
