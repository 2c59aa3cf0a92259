package app.ui.events

import app.bus.TypedEvent

/** An event for the location settings screen; it splits into its type and payload. */
class LocationSettingsEvent(type: LocationSettingsEventType, payload: Any?) : TypedEvent(type, payload) {
    operator fun component1(): LocationSettingsEventType = type as LocationSettingsEventType

    operator fun component2(): Any? = payload
}
