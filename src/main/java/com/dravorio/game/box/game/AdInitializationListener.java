/*
 * Receives the Google Mobile Ads initialization callback and ignores it, never reading the
 * completion status.
 */
package com.dravorio.game.box.game;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initialization) {
    }
}
