/*
 * Two vocabularies share one interface. The managers call onShow, onClose, onClick, onError and
 * onRewarded. AdManagerBase's Relay turns these into onShowed, onAdClosed plus onClosed,
 * onClicked, onShowFailed and onAward for the listeners. A method nobody overrides does nothing,
 * so an event sent under the wrong name is lost without any error.
 */
package adlisteners;

/**
 * Events of one ad, as the ad managers send them and the screens and ad sequences receive them.
 * Every method is optional, so each receiver overrides only the events it reacts to.
 */
public interface AdCallback {
    // Sent by the managers for a full-screen or native ad.
    default void onShow() {
    }

    default void onClose() {
    }

    default void onClick() {
    }

    default void onError(String message) {
    }

    default void onFailed(String message) {
    }

    default void onRewarded() {
    }

    // Received by the ad sequences and show listeners.
    default void onLoaded() {
    }

    default void onShowed() {
    }

    default void onShowFailed(String message) {
    }

    default void onClicked() {
    }

    default void onAdClosed() {
    }

    default void onClosed() {
    }

    /**
     * A separate overload: overriding it does not catch calls to onClosed().
     */
    default void onClosed(boolean rewarded) {
    }

    default void onAward() {
    }

    default void onRewardClosed(boolean rewarded) {
    }

    default void onRewardChanged(boolean rewarded) {
    }

    default void onEnabledChanged(boolean enabled) {
    }

    // Received by the screens that hold a native ad.
    default void onStart() {
    }

    default void onFinished(String message) {
    }

    default void onStateChanged(boolean state) {
    }

    default void onRetry() {
    }

    default void onCancel() {
    }

    default void onHide() {
    }
}
