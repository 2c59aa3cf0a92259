package tracking

/**
 * Keeps the offset between this device's clock and the server's. A sync request stamps
 * [lastRequestTime]; its answer stamps [lastSyncTime] and sets the offset. While a request is
 * newer than the last finished sync the offset is not to be used.
 */
class TimeSyncer {
    @JvmField
    var lastRequestTime = 0L
    @JvmField
    var lastSyncTime = 0L
    @JvmField
    var offsetMillis = 0L

    /** Milliseconds to add to the device time to get the server time. */
    @Synchronized
    fun offset(): Long = offsetMillis
}
