package transport

import java.io.OutputStream

/**
 * A socket of the sync protocol: the stream one message is written to (a flush sends it as one
 * frame), and its end.
 */
interface SyncSocket {
    fun getConnection(): OutputStream

    fun close()
}
