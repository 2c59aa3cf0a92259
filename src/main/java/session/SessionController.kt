package session

import android.os.Handler
import android.os.Looper

/**
 * Runs a session's work in order on the main thread ([post]) and keeps the listeners told of the
 * session's events.
 */
class SessionController {
    private val handler = Handler(Looper.getMainLooper())

    @JvmField
    val listeners = LinkedHashSet<Any>()

    fun post(task: Runnable) {
        handler.post(task)
    }
}
