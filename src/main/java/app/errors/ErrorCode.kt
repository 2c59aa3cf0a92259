package app.errors

/**
 * Error kinds the server reports, by their numeric code.
 */
enum class ErrorCode(@JvmField val code: Long) {
    UNKNOWN(0),
    NETWORK(1),
    SERVER(2),
    UNAUTHORIZED(3),
    VALIDATION(4);

    companion object {
        /** Each code's constant, filled on first lookup. */
        @JvmField
        var byCode: Map<*, *>? = null
    }
}
