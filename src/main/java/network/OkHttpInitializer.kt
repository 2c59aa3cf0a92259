package network

import c70.k_2
import okhttp3.OkHttpClient
import okhttp3.internal.ws.RealWebSocket
import request.NetworkRequest
import transport.SyncSocket
import websocket.ChallengeStateFactory
import websocket.SocketListener

/**
 * Opens the websocket of a request on a client: the socket's events are handled on the core sync
 * scheduler, through a SocketListener and its adapter.
 */
class OkHttpInitializer(private val coreSyncScheduler: k_2) {

    fun attach(client: OkHttpClient, networkRequest: NetworkRequest): SyncSocket {
        val listener = SocketListener(coreSyncScheduler)
        val adapter = ChallengeStateFactory(listener)
        listener.socketAdapter = adapter
        adapter.webSocket = client.newWebSocket(networkRequest.toRequest(), listener) as RealWebSocket
        return listener
    }
}
