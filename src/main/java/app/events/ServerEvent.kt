package app.events

import app.common.TaggedRef
import java.io.OutputStream

/**
 * An event reported by the server, kept until it can be archived: its name and its payload text.
 */
class ServerEvent(@JvmField val name: String, @JvmField val payload: String?) {

    /**
     * Writes the event as UTF-8 text to the stream held by [out]: the name, then, when [withPayload]
     * is set, a newline and the payload. [extra] is appended on its own line when given.
     */
    fun writeTo(out: TaggedRef, withPayload: Boolean, extra: Any?) {
        val stream = out.target as OutputStream
        val text = StringBuilder(name)
        if (withPayload && payload != null) {
            text.append('\n').append(payload)
        }
        if (extra != null) {
            text.append('\n').append(extra)
        }
        stream.write(text.toString().toByteArray(Charsets.UTF_8))
    }
}
