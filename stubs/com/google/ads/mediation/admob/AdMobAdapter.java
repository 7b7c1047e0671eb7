// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the AdMob adapter class,
// used only as the key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
