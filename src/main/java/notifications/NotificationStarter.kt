package notifications

import android.content.Context
import android.content.Intent
import app.format.CardFormatter

/**
 * Starts the foreground notification service with its intent and remembers that it did.
 */
class NotificationStarter(@JvmField val context: Context, @JvmField val intent: Intent) {
    @JvmField
    val log: CardFormatter = CardFormatter.getLogger(NotificationStarter::class.java)

    @JvmField
    var state = ServiceState.STOPPED
}
