package com.dravorio.game.box.game.page.privacy

import android.view.ViewGroup
import com.google.common.util.concurrent.d
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sets the height from d.I(activity, 200f), then reassigns the params so the
 * view lays out again.
 */
class HeightAdjustCoroutineCopy(private val layoutParams: ViewGroup.LayoutParams, private val activity: PrivacyActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        layoutParams.height = d.I(activity, 200f)
        activity.binding.toolbarReturnRel.layoutParams = layoutParams
    }
}
