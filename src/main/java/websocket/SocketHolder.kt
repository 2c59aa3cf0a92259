package websocket

import c70.k_2
import m60.s_2
import m60.t_2
import network.ClientManager
import network.OkHttpInitializer
import okhttp3.ConnectionPool
import request.NetworkRequest
import sync.SyncSession
import transport.SyncSocket

/**
 * All three fields start null; callers set them after construction.
 */
class SocketHolder(private val clientManager: ClientManager, private val okHttpInitializer: OkHttpInitializer) {

    var socketAdapter: s_2? = null

    var scheduler: k_2? = null

    var connectionPool: ConnectionPool? = null

    /**
     * Opens the websocket of networkRequest for session (a net.valsarex.Session), on the holder's
     * connection pool (made on first use); stateListener hears the socket connect and close.
     */
    fun open(networkRequest: NetworkRequest, session: Any, stateListener: SyncSession.StateListener): t_2<SyncSocket> {
        val pool = synchronized(this) { connectionPool ?: ConnectionPool().also { connectionPool = it } }
        return clientManager.fetchSocket(networkRequest, pool)
            .map { client -> okHttpInitializer.attach(client, networkRequest, session, stateListener) }
    }
}
