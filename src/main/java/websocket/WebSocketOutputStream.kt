/*
 * Collects written bytes in memory and sends them as one binary websocket message on each flush.
 */
package websocket

import okhttp3.internal.ws.RealWebSocket
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class WebSocketOutputStream(private val webSocket: RealWebSocket): OutputStream() {

    private val buffer = ByteArrayOutputStream()

    /**
     * Each flush sends everything written since the last flush as a single message, then empties
     * the buffer; a flush with nothing written still sends an empty message.
     */
    override fun flush() {
        val l1 = buffer.toByteArray().toByteString()
        buffer.reset()
        // Sends are synchronized on the websocket, so streams sharing one socket send one message
        // at a time.
        synchronized(webSocket) {
            webSocket.send(l1)
        }
    }

    override fun write(b: Int) {
        buffer.write(b)
    }
}
