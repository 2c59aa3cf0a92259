package websocket

import app.format.CardFormatter
import okhttp3.internal.ws.RealWebSocket

/**
 * The adapter between one OkHttp websocket and the session it serves: its state, the session
 * (session, and callback for the sync session), and the stream messages are written to.
 */
class ChallengeStateFactory(@JvmField val listener: SocketListener) {

    @JvmField
    var state: SocketState = SocketState.DISCONNECTED

    /** The protocol session (net.valsarex.Session) the socket's messages go to. */
    @JvmField
    var session: Any? = null

    /** The sync session that hears the socket's open, connect and close events. */
    @JvmField
    var callback: Any? = null

    @JvmField
    val logger: CardFormatter = CardFormatter.forClass(ChallengeStateFactory::class.java)

    @JvmField
    @Volatile
    var closed = false

    /** The websocket, set once it is opened. */
    @JvmField
    @Volatile
    var webSocket: RealWebSocket? = null

    /** A stream whose flush sends what was written as one binary frame. */
    fun getConnection(): WebSocketOutputStream {
        val socket = webSocket ?: throw IllegalStateException("Socket $this is not open.")
        return WebSocketOutputStream(socket)
    }

    /** Closes the websocket normally; a second call does nothing. */
    fun close() {
        if (closed) {
            return
        }
        closed = true
        webSocket?.close(1000, null)
    }
}
