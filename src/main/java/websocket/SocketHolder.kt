package websocket

import c70.k_2
import m60.s_2
import network.ClientManager
import network.OkHttpInitializer
import okhttp3.ConnectionPool

/**
 * All three fields start null; callers set them after construction.
 */
class SocketHolder(private val clientManager: ClientManager, private val okHttpInitializer: OkHttpInitializer) {

    var socketAdapter: s_2? = null

    var scheduler: k_2? = null

    var connectionPool: ConnectionPool? = null

}
