package network

import m60.t_2
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import request.NetworkRequest
import io.reactivex.rxjava3.core.Single

/**
 * Gives the OkHttp clients sockets are opened with: each one is the app's base client sharing the
 * given connection pool, so the sockets of one factory draw on one pool.
 */
class ClientManager(private val baseClient: OkHttpClient) {

    /** The client for request, made when the single is subscribed. */
    @Suppress("UNCHECKED_CAST")
    fun fetchSocket(networkRequest: NetworkRequest, connectionPool: ConnectionPool): t_2<OkHttpClient> {
        return t_2.from(Single.fromCallable { baseClient.newBuilder().connectionPool(connectionPool).build() }) as t_2<OkHttpClient>
    }
}
