/*
 * AdManagerBase.onLoaded calls onLoadSuccess and onAdReady, and onLoadFailed calls onLoadError and
 * onShown. Methods left unoverridden do nothing.
 */
package adlisteners;

/**
 * Load results of one ad: onLoadSuccess / onLoadError for the ad sequences, onAdReady / onShown
 * for the screens that make room for the ad or give it back.
 */
public interface AdViewListener {
    default void onLoadSuccess() {
    }

    default void onLoadError() {
    }

    default void onAdReady() {
    }

    default void onShown() {
    }
}
