package network

/**
 * How a payment server request is made: the API key, the connected account it acts for and
 * flags; flag 4 sends it without an idempotency key.
 */
class RequestOptions(@JvmField val flags: Int, @JvmField val apiKey: String, @JvmField val accountId: String)
