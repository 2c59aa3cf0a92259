package app.cancel

/**
 * Where the driver's cancellation of an order stands: none asked, asked (a reason was sent), or
 * confirmed. Once asked or confirmed, a successful answer cancels the order on the device too.
 */
enum class CancelStatus {
    NONE,
    REQUESTED,
    CONFIRMED,
}
