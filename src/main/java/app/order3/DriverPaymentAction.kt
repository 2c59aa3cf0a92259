package app.order3

/** What the payment screen runs once a payment request ended (LoadingStopRunnable: hides progress). */
typealias DriverPaymentAction = LoadingStopRunnable
