/*
 * Wraps an AdCallback and relays ad events to it, with the mode fixed at construction choosing how
 * each event is relayed. Modes 0 and 1 mostly pass events through after a null check, and mode 2
 * calls the listener directly. Any other value takes the default branch, which logs at error level
 * before relaying. The handlers share one piece of state, the static AdSessionState.showPending
 * flag, which onShowed clears in mode 2 and the default branch. Closing events may be rewritten,
 * so in several modes a plain close reaches the listener as onClosed(true).
 */
package com.dravorio.game.box.game.ads.google.manager;

import adlisteners.AdCallback;

import com.blankj.utilcode.util.LogUtils;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import session.AdSessionState;

public final class AdListenerProxy implements AdCallback {
    /**
     * May be null for modes 0 and 1 and the default branch, which check it before each call; mode
     * 2 calls it without a check, so it must be non-null there.
     */
    public final AdCallback listener;
    // Selects which forwarding behaviour this proxy uses
    public final int mode;

    /**
     * Any int is accepted; values other than 0, 1 and 2 fall to each switch's default branch,
     * except in onClosed, which has no default.
     */
    public AdListenerProxy(AdCallback adCallback, int mode) {
        this.mode = mode;
        this.listener = adCallback;
    }

    private final void clearCache() {
    }

    private final void releaseResources() {
    }

    private final void initState() {
    }

    private final void clearPending() {
    }

    private final void setAutoReload(boolean z) {
    }

    private final void setLoading(boolean z) {
    }

    @Override
    public final void onLoaded() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * The incoming message is never relayed: modes 1 and 2 and the default branch pass an empty
     * string, and mode 0 gives only the listener to the coroutine block.
     */
    @Override
    public final void onShowFailed(String message) {
        switch (this.mode) {
            // The launch returns at once and the block runs later on the main thread, so the
            // listener may be notified after this method has returned.
            case 0:
                // Report the failure on the main dispatcher
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFailedSuspendNullable(this.listener));
                break;
            case 1:
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    adCallback.onShowFailed("");
                    break;
                }
                break;
            case 2:
                this.listener.onShowFailed("");
                break;
            default:
                // The default branch logs at error level first; its clicked, closed and showed
                // handlers follow the same pattern.
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.onShowFailed");
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    adCallback2.onShowFailed("");
                    break;
                }
                break;
        }
    }

    /**
     * Only modes 0 and 1 have branches; for mode 2 or any other value the event is dropped.
     */
    @Override
    public final void onClosed(boolean rewarded) {
        switch (this.mode) {
            case 0:
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    adCallback.onClosed(rewarded);
                    break;
                }
                break;
            // Mode 1 ignores the incoming flag, so onClosed(false) still reaches the listener as
            // onClosed(true), after an error-level log.
            case 1:
                LogUtils.e("=========showGameJsInterAd.onDismissListener.onClosed(true)");
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    adCallback2.onClosed(true);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onClicked() {
        switch (this.mode) {
            case 0:
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    adCallback.onClicked();
                    break;
                }
                break;
            case 1:
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    adCallback2.onClicked();
                    break;
                }
                break;
            case 2:
                this.listener.onClicked();
                break;
            default:
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.onClicked");
                AdCallback adCallback3 = this.listener;
                if (adCallback3 != null) {
                    adCallback3.onClicked();
                    break;
                }
                break;
        }
    }

    /**
     * Modes 0 and 1 relay the plain close, while mode 2 and the default branch turn it into
     * onClosed(true), so their listener sees a rewarded close.
     */
    @Override
    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                    break;
                }
                break;
            case 1:
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    adCallback2.onAdClosed();
                    break;
                }
                break;
            case 2:
                LogUtils.e("==========先走插页再走激励.InterGoogleUtils.onClosed");
                this.listener.onClosed(true);
                break;
            default:
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.onClosed");
                AdCallback adCallback3 = this.listener;
                if (adCallback3 != null) {
                    adCallback3.onClosed(true);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onShowed() {
        switch (this.mode) {
            case 0:
                AdCallback adCallback = this.listener;
                if (adCallback != null) {
                    adCallback.onShowed();
                    break;
                }
                break;
            case 1:
                AdCallback adCallback2 = this.listener;
                if (adCallback2 != null) {
                    adCallback2.onShowed();
                    break;
                }
                break;
            // Mode 2 and the default branch clear the shared showPending flag before notifying the
            // listener, so any read of that flag from inside the listener already sees false.
            case 2:
                if (AdSessionState.showPending) {
                    AdSessionState.showPending = false;
                }
                this.listener.onShowed();
                break;
            default:
                if (AdSessionState.showPending) {
                    AdSessionState.showPending = false;
                }
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.onShowed");
                AdCallback adCallback3 = this.listener;
                if (adCallback3 != null) {
                    adCallback3.onShowed();
                    break;
                }
                break;
        }
    }
}
