package app.ui.events

/** What the turn-on-location notice screen is told. */
enum class LocationNoticeEventType {
    DefaultAndroidWarning,
    LocationPolicyFetched,
    SET_VIEW
}
