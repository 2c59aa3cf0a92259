package app.quota

/**
 * A limit from the remote config: at most quota uses within expiration seconds. type is 1 when
 * the period runs to its end ("end"), 2 when it slides.
 */
class QuotaPolicy(
    @JvmField val type: Int,
    @JvmField val expiration: Long,
    @JvmField val quota: Long,
)
