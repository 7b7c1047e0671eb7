// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the test switch and the
// shared plumbing of the stand-in ads. Not part of the real SDK; app code must never touch it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Test hooks of the ad stand-ins.
 *
 * <p>Every load (InterstitialAd, RewardedAd, AppOpenAd, AdView.loadAd, AdLoader.loadAd) decides
 * at the moment it is called whether it will fail, then answers on the main thread. By default
 * every load succeeds. A test makes the next load(s) fail with {@link #failNextLoads(int)} (any
 * format, in call order) or {@link #failNextLoads(Format, int)} (only that format); a failed load
 * answers onAdFailedToLoad with a LoadAdError (code 3, "No fill."). {@link #reset()} clears both.
 *
 * <p>A paid event always carries {@link #CURRENCY_CODE} and {@link #VALUE_MICROS}.
 */
public final class StandIn {

    /** The ad formats, for {@link #failNextLoads(Format, int)}. */
    public enum Format { BANNER, INTERSTITIAL, REWARDED, APP_OPEN, NATIVE }

    /** Currency of every stand-in paid event. */
    public static final String CURRENCY_CODE = "USD";
    /** Value of every stand-in paid event, in micros of the currency (1.25 USD). */
    public static final long VALUE_MICROS = 1_250_000L;

    private static int failAny;
    private static final int[] failByFormat = new int[Format.values().length];
    private static Handler mainHandler;

    private StandIn() {
    }

    /** The next {@code count} loads of any format fail. */
    public static synchronized void failNextLoads(int count) {
        failAny = count;
    }

    /** The next {@code count} loads of {@code format} fail. */
    public static synchronized void failNextLoads(Format format, int count) {
        failByFormat[format.ordinal()] = count;
    }

    /** Every load succeeds again. */
    public static synchronized void reset() {
        failAny = 0;
        java.util.Arrays.fill(failByFormat, 0);
    }

    /** Whether a load of {@code format} called now must fail; uses up one pending failure. */
    static synchronized boolean takeFailure(Format format) {
        if (failByFormat[format.ordinal()] > 0) {
            failByFormat[format.ordinal()]--;
            return true;
        }
        if (failAny > 0) {
            failAny--;
            return true;
        }
        return false;
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", AdError.DOMAIN);
    }

    static LoadAdError missingAdUnitId() {
        return new LoadAdError(1, "Invalid request: the ad unit id is empty.", AdError.DOMAIN);
    }

    static AdValue paidValue() {
        // Every paid event here carries this one fixed value, while the real SDK reports each
        // impression's own earnings.
        return new AdValue(CURRENCY_CODE, VALUE_MICROS);
    }

    /** Runs {@code task} later on the main thread, whichever thread calls. */
    static synchronized void post(Runnable task) {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
