/*
 * Wraps the consent information that the User Messaging Platform returns for a context. The
 * companion's volatile instance makes a set manager visible to every thread.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the consent information of the consent SDK; one shared instance, kept in [instance].
 */
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        var instance: ConsentManager? = null
    }
}
