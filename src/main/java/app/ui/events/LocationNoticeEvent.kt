package app.ui.events

import app.bus.TypedEvent

/** An event for the turn-on-location notice screen; it splits into its type and payload. */
class LocationNoticeEvent(type: LocationNoticeEventType, payload: Any?) : TypedEvent(type, payload) {
    operator fun component1(): LocationNoticeEventType = type as LocationNoticeEventType

    operator fun component2(): Any? = payload
}
