/*
 * Opens a sync socket for a network request through the client manager, then attaches it to that
 * request with the OkHttp initializer; every request made by one factory uses the same connection
 * pool.
 */
package websocket

import connection.ConnectionFactory
import m60.t_2
import network.ClientManager
import network.OkHttpInitializer
import okhttp3.ConnectionPool
import request.NetworkRequest
import transport.SyncSocket

class SocketRequestFactory(private val clientManager: ClientManager, private val okHttpInitializer: OkHttpInitializer) : ConnectionFactory {

    /**
     * The pool is created on first use and then shared by every request of this factory.
     */
    private val connectionPool by lazy { ConnectionPool() }

    /**
     * The attach step is given, through map, whatever fetchSocket yields.
     */
    override fun execute(networkRequest: NetworkRequest): t_2<SyncSocket> {
        // open the socket through the client manager and attach it to the request
        return clientManager.fetchSocket(networkRequest, connectionPool)
            .map { socket -> okHttpInitializer.attach(socket, networkRequest) }
    }

}
