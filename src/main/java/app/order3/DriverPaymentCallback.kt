package app.order3

/**
 * The payment screen's callbacks (kinds as BookingEventHandler documents them): the payment
 * screen names them by this name.
 */
typealias DriverPaymentCallback = BookingEventHandler
