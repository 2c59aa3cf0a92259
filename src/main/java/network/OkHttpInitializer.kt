package network

import c70.k_2
import okhttp3.OkHttpClient
import okhttp3.internal.ws.RealWebSocket
import request.NetworkRequest
import sync.SyncSession
import transport.SyncSocket
import websocket.ChallengeStateFactory
import websocket.SocketEventHandler
import websocket.SocketListener

/**
 * Opens the websocket of a request on a client: the socket's events are handled on the core sync
 * scheduler, through a SocketListener and its adapter.
 */
class OkHttpInitializer(private val coreSyncScheduler: k_2) {

    /**
     * With a session (a net.valsarex.Session), the socket serves it: the frames that arrive go to
     * the session, and a sync session follows the socket's open, connect and close and tells
     * stateListener, which moves the session along.
     */
    @JvmOverloads
    fun attach(
        client: OkHttpClient,
        networkRequest: NetworkRequest,
        session: Any? = null,
        stateListener: SyncSession.StateListener? = null,
    ): SyncSocket {
        val listener = SocketListener(coreSyncScheduler)
        val adapter = ChallengeStateFactory(listener)
        listener.socketAdapter = adapter
        if (session != null) {
            val syncSession = SyncSession(null)
            syncSession.stateListener = stateListener
            adapter.session = session
            adapter.callback = syncSession
            // the socket is opening: the sync session adopts it before any of its events
            coreSyncScheduler.c(Runnable { SocketEventHandler(listener, 3).invoke() })
        }
        adapter.webSocket = client.newWebSocket(networkRequest.toRequest(), listener) as RealWebSocket
        return listener
    }
}
