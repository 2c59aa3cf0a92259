package sync

import app.format.CardFormatter

/**
 * The sync session's side of its socket: the socket it adopted, where the connection is, and who
 * hears of it. The socket's events (websocket.SocketEventHandler) move it on; a session adopts
 * one socket at a time.
 */
class SyncSession(@JvmField val connectionMonitor: ConnectionMonitor?) {

    /** Hears the session connect and lose its socket. */
    interface StateListener {
        fun onConnected(session: SyncSession)

        fun onClosed(session: SyncSession)
    }

    @JvmField
    val errorReporter: CardFormatter = CardFormatter.forClass(SyncSession::class.java)

    @JvmField
    @Volatile
    var lastActivityTime = 0L

    /** The socket adapter adopted on open; null while the session holds none. */
    @JvmField
    @Volatile
    var currentSocket: Any? = null

    @JvmField
    @Volatile
    var state = SessionState.DISCONNECTED

    @JvmField
    var stateListener: StateListener? = null

    /** Lets go of socket when it is the current one: the session is then disconnected. */
    fun detachSocket(socket: Any) {
        synchronized(this) {
            if (currentSocket === socket) {
                currentSocket = null
                state = SessionState.DISCONNECTED
            }
        }
    }

    /** Tells the listener that socket closed. */
    fun notifySocketClosed(socket: Any) {
        errorReporter.log("Socket $socket closed.")
        stateListener?.onClosed(this)
    }
}
