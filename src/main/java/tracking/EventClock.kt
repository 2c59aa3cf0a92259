package tracking

import java.util.function.Consumer
import java.util.function.Supplier
import model.TrackedEvent

/**
 * Holds analytics events back until the device clock is synced with the server time: until then
 * [dispatch] queues them in [pendingEvents]; once synced it hands them to [sink] at once.
 */
class EventClock(
    @JvmField val serverTimeProvider: Supplier<Long>,
    @JvmField val timeSyncer: TimeSyncer,
    private val sink: Consumer<TrackedEvent>,
) {
    @JvmField
    val pendingEvents = ArrayList<TrackedEvent>()
    @JvmField
    var isTimeSynced = false
    /** The synced device time minus the server time, in milliseconds. */
    @JvmField
    var timeOffset = 0L

    fun dispatch(event: TrackedEvent) {
        if (isTimeSynced) sink.accept(event) else pendingEvents.add(event)
    }
}
