// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: the way
// to obtain the ConsentInformation, plus the stand-in's test hook (failNextUpdates, reset).
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();
    private static int failNextUpdates;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        // The context is unused; every caller gets this one instance.
        return CONSENT_INFORMATION;
    }

    /** Test hook: the next {@code count} consent info updates answer the failure listener. */
    public static synchronized void failNextUpdates(int count) {
        failNextUpdates = count;
    }

    /** Test hook: no pending failures, and the consent state is back to "not updated yet". */
    public static synchronized void reset() {
        failNextUpdates = 0;
        CONSENT_INFORMATION.reset();
    }

    static synchronized boolean takeFailure() {
        if (failNextUpdates > 0) {
            failNextUpdates--;
            return true;
        }
        return false;
    }
}
