package websocket

import app.format.CardFormatter
import c70.k_2
import m60.s_2
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString
import app.dispatch5.SwitchCallable
import transport.SyncSocket

class SocketListener(coreSyncScheduler: k_2): WebSocketListener(), SyncSocket {

    /**
     * Must be set before getConnection or any posted event runs.
     */
    lateinit var socketAdapter: ChallengeStateFactory

    private val scheduler: s_2 = coreSyncScheduler

    /** The logger that reports a failure of a posted event (SwitchCallable kind 5). */
    @JvmField
    val socketAdapterLazy: Lazy<CardFormatter> = lazy { CardFormatter.forClass(SocketListener::class.java) }

    override fun getConnection(): WebSocketOutputStream {
        return socketAdapter.getConnection()
    }

    // socket events are handled on the core sync scheduler
    private fun postToScheduler(handler: ()->Unit) {
        scheduler.c(Runnable { handler() })
    }

    /**
     * reason and webSocket are not used; the handler reads the adapter held here.
     */
    fun handleClosed(reason: String, webSocket: RealWebSocket) {
        postToScheduler(
            SocketEventHandler(this, 2))
    }

    /** The websocket is open: the adapter's sync session gets connected. */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Set here too: the first frame may be handled before newWebSocket's caller has set it.
        socketAdapter.webSocket = webSocket as RealWebSocket
        if (socketAdapter.callback != null) {
            postToScheduler(
                SocketEventHandler(this, 1))
        }
    }

    /** The server closes: the close is answered, and onClosed follows. */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (socketAdapter.callback != null) {
            handleClosed(reason, webSocket as RealWebSocket)
        }
    }

    /** Runs SwitchCallable kind on the scheduler; a failure of it is reported (kind 5). */
    private fun postReported(kind: Int, argument: Any) {
        postToScheduler { SwitchCallable(5, SwitchCallable(kind, this, argument), this).invoke() }
    }

    /** A text frame from the server (SwitchCallable kind 2). */
    override fun onMessage(webSocket: WebSocket, text: String) {
        postReported(2, text)
    }

    /** A message from the server, decoded and handed to the session (SwitchCallable kind 3). */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        postReported(3, bytes)
    }

    /** The websocket failed: the session disconnects (SwitchCallable kind 4). */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        postReported(4, if (t is Exception) t else RuntimeException(t))
    }

    override fun close() {
        postToScheduler(
            SocketEventHandler(this, 0))
    }
}
