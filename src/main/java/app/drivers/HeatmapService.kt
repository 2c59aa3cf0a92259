package app.drivers

/**
 * Demand heatmap of the driver's zone. The last snapshot received is kept in [cache] so that a
 * reopened map shows it until it expires.
 */
class HeatmapService(@JvmField val appContext: ServiceContext) {
    @JvmField
    val cache = Cache()

    class Cache {
        @JvmField
        var snapshot: Any? = null
    }
}
