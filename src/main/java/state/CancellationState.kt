package state

import trips.TripRef

/**
 * What a cancellation flow knows about its trip: the trip it was opened for, the items (reasons)
 * received for it, and the cancel request still waiting for an answer (id 0 means none).
 */
class CancellationState(
    @JvmField val trip: TripRef?,
    @JvmField val items: Any,
    @JvmField var pendingRequest: Request?,
) {
    /** A cancel request sent to the server, known by its id. */
    class Request(@JvmField val id: Long)
}
