package app.activity

/**
 * How an in-app update is offered: FLEXIBLE downloads in the background while the driver works,
 * IMMEDIATE blocks the app until the update is installed.
 */
enum class UpdateType {
    FLEXIBLE,
    IMMEDIATE,
}
