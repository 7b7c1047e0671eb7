/*
 * Observes a lifecycle owner. When the owner is destroyed, it unregisters itself and cancels every
 * EasyHttp request tagged with that owner, so pending calls do not outlive it.
 */
package com.dravorio.game.box.game.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.hjq.http.EasyHttp

class HttpLifecycleManager : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                EasyHttp.cancelByTag(source)
            }
            else -> Unit
        }
    }
}
