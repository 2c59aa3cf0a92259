package fb0

import java.net.HttpURLConnection

/**
 * Prepares an HTTP connection before a request is sent on it. Kind 3 makes it a JSON POST that
 * sends a body and reads the answer.
 */
class w_2(@JvmField val kind: Int) : (HttpURLConnection, Any?) -> Unit {

    override fun invoke(connection: HttpURLConnection, request: Any?) {
        when (kind) {
            3 -> {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.doInput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
            else -> throw IllegalStateException("No request setup of kind $kind")
        }
    }
}
