package app.ui.events

/** What the location settings screen is told: ELI is whether the toolbar shows a close cross. */
enum class LocationSettingsEventType {
    ELI,
    LOCATION_SETTINGS,
    SET_VIEW
}
