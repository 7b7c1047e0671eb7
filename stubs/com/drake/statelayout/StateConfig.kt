// Replacement for StateLayout (com.drake.statelayout) StateConfig, written from this app's callers.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

/** The layouts every StateLayout uses for a state it has no layout of its own for. */
object StateConfig {
    /** Shown by showEmpty(); View.NO_ID for a blank view. */
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    /** Shown by showLoading(); View.NO_ID for a plain ProgressBar. */
    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID
}
