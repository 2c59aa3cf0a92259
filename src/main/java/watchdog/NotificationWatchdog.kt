package watchdog

import android.app.NotificationManager
import android.content.Context
import app.format.CardFormatter

/**
 * Checks some time after a foreground service started that its notification is on screen.
 */
class NotificationWatchdog(private val context: Context, private val notificationId: Int) {
    @JvmField
    val log: CardFormatter = CardFormatter.getLogger(NotificationWatchdog::class.java)

    /** Set once the notification has been seen. */
    @JvmField
    var notificationShown = false

    fun isNotificationVisible(): Boolean {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return false
        val visible = manager.activeNotifications.any { it.id == notificationId }
        if (visible) {
            notificationShown = true
        }
        return visible
    }
}
