// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: the
// consent state. It answers as for a region where no consent form is needed.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Obtained from UserMessagingPlatform.getConsentInformation (one per process). Before a successful
 * update canRequestAds() is false and the privacy options status UNKNOWN; requestConsentInfoUpdate
 * answers on the main thread with onConsentInfoUpdateSuccess(), after which canRequestAds() is
 * true and the status NOT_REQUIRED. When a test has called UserMessagingPlatform.failNextUpdates,
 * the update instead answers onConsentInfoUpdateFailure(FormError) and leaves the state as it was.
 */
public final class ConsentInformation {
    private volatile boolean updated;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        // The activity and params are ignored and nothing is fetched, unlike the real SDK; failure
        // comes only from the test hook.
        final boolean fail = UserMessagingPlatform.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (failureListener != null) {
                    failureListener.onConsentInfoUpdateFailure(
                            new FormError(2, "Stand-in: the consent info update failed."));
                }
                return;
            }
            updated = true;
            if (successListener != null) {
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return updated;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Never REQUIRED here; the real SDK answers REQUIRED where the user must be offered
        // privacy options.
        return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED
                : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    void reset() {
        updated = false;
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
