// Stand-in for the Google Mobile Ads SDK, which no registry here serves: receives the paid event
// of an ad's impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
