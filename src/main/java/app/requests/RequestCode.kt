package app.requests

/**
 * Kinds of requests the server reports, by their numeric code. byCode is the code-to-kind map,
 * made on first lookup.
 */
enum class RequestCode(@JvmField val code: Long) {
    ;

    companion object {
        @JvmField
        var byCode: Map<*, *>? = null
    }
}
