/*
 * Shows a short toast asking the user to check their network.
 */
package com.dravorio.game.box.game.page.home

import com.blankj.utilcode.util.ToastUtils

suspend fun noNetworkToast() {
    ToastUtils.showShort("Please check your network status!")
}
