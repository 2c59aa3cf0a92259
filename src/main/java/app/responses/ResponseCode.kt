package app.responses

/**
 * Kinds of responses the server reports, by their numeric code.
 */
enum class ResponseCode(@JvmField val code: Long) {
    ;
}
