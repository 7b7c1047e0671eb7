/*
 * Replaces NetworkUtils.isAvailable under Robolectric so that availability follows the
 * ConnectivityManager's active network, and tests can switch connectivity without any real network
 * traffic.
 */
package com.dravorio.game.box.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * NetworkUtils.isAvailable() resolves a public host and pings a public address; under the tests it
 * answers from the ConnectivityManager's state instead, which a test switches off for the offline
 * paths.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {
    @Implementation
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network, or one that is not connected, reads as offline, so a null
        // NetworkInfo returns false instead of throwing.
        return info != null && info.isConnected();
    }
}
