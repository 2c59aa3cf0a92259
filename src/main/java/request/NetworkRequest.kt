package request

import endpoints.Endpoint

/** A request to open the sync socket to one server endpoint. */
class NetworkRequest(@JvmField val endpoint: Endpoint) {

    /** The HTTP request that opens the websocket. */
    fun toRequest(): okhttp3.Request = endpoint.getNetworkRequest()

    override fun toString(): String = endpoint.displayName()
}
