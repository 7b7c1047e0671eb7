/*
 * Shows and hides a single no-network popup per activity, stored in the activity's popupView
 * field. A disconnect shows that popup and builds it on first use. A reconnect dismisses it but
 * leaves the field set, so later disconnects reuse the same popup instead of building a new one.
 */
package com.dravorio.game.box.game.page.game;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dravorio.game.box.game.dialog.NoNetWorkPopup;

import listeners.NetworkRetryListener;

public final class NoNetworkStatusListener implements NetworkUtils.OnNetworkStatusChangedListener {
    public final GameActivity activity;

    public NoNetworkStatusListener(GameActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onConnected(NetworkUtils.NetworkType networkType) {
        LogUtils.e("============onConnected");
        BasePopupView popup = activity.popupView;
        if (popup != null) {
            popup.dismiss();
        }

    }

    @Override
    public final void onDisconnected() {
        LogUtils.e("============onDisconnected");
        BasePopupView popup = this.activity.popupView;
        if (popup != null) {
            LogUtils.e("====================showNoNetWorkPopup.isShow:" + popup.isShow());
            // The isShow check keeps a repeated disconnect from showing a popup that is already on
            // screen.
            if (!popup.isShow()) {
                popup.show();
            }
        } else {
            LogUtils.e("====================showNoNetWorkPopup");
            // Back press and outside taps are turned off, so closing is left to onConnected or to
            // the popup itself. The popup is built on whichever activity is on top, which may not
            // be this one.
            this.activity.popupView = (new XPopup.Builder(ActivityUtils.getTopActivity())).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasBlurBg(true).asCustom(new NoNetWorkPopup(this.activity, new NetworkRetryListener(this.activity, 5))).show();
        }

    }
}
