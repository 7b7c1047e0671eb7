/*
 * A suspend function object that, when run, sends onShowFailed with an empty message to listener,
 * or does nothing when listener is null.
 */
package com.dravorio.game.box.game.ads.google.manager

import adlisteners.AdCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed show to the listener, if any, on the dispatcher it is launched on.
 */
class ShowFailedSuspendNullable(private val listener: AdCallback?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onShowFailed("")
    }
}
