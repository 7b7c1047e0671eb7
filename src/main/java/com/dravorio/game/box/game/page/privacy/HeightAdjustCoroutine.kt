package com.dravorio.game.box.game.page.privacy

import android.view.ViewGroup
import com.dravorio.game.box.game.utils.EventReporter
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sets the height from EventReporter.dpToPx(activity, 200f), then reassigns the params so the
 * view lays out again.
 */
class HeightAdjustCoroutine(private val layoutParams: ViewGroup.LayoutParams, private val activity: PrivacyActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        layoutParams.height = EventReporter.dpToPx(activity, 200f)
        activity.binding.toolbarReturnRel.layoutParams = layoutParams
    }
}
