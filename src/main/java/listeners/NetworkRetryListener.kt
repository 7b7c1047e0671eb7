package listeners

import android.app.Activity

/**
 * What the no-network popup acts on: the screen it was shown over.
 */
class NetworkRetryListener(val activity: Activity, val type: Int)
