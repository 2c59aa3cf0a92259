package y4

import android.app.NotificationManager
import android.content.Context

/**
 * The app's access to the system notification manager of a context (b): whether the app may
 * post notifications, and cancelling the ones it posted.
 */
class w_2(context: Context) {
    @JvmField
    val b: NotificationManager = context.getSystemService(NotificationManager::class.java)
}
