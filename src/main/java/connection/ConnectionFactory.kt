package connection

import m60.t_2
import request.NetworkRequest
import transport.SyncSocket

/** Opens sync sockets. */
interface ConnectionFactory {
    /** Opens the socket the request asks for; the single ends with it once the websocket is started. */
    fun execute(networkRequest: NetworkRequest): t_2<SyncSocket>
}
