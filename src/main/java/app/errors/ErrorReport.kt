package app.errors

import org.json.JSONObject

/**
 * One stored error report: the file it was read from, when it happened and its message. Its text
 * form is the JSON sent to the server.
 */
class ErrorReport {
    @JvmField
    var fileName: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var errorMessage: String? = null

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
