package websocket

import c70.k_2
import m60.s_2
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import transport.SyncSocket

class SocketListener(coreSyncScheduler: k_2): WebSocketListener(), SyncSocket {

    /**
     * Must be set before getConnection or any posted event runs.
     */
    lateinit var socketAdapter: ChallengeStateFactory

    private val scheduler: s_2 = coreSyncScheduler

    private val socketAdapterLazy by lazy { ChallengeStateFactory(this) }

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

    override fun close() {
        postToScheduler(
            SocketEventHandler(this, 0))
    }
}
