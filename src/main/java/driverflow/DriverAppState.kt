package driverflow

/**
 * The driver app's states, each with its main page (DriverChildFlow.requiredSignInState picks the
 * page by ordinal): the dashboard, the trip on the way, its payment and the payment's status.
 */
enum class DriverAppState {
    MAIN,
    ON_THE_WAY,
    PAYMENT,
    PAYMENT_STATUS
}
