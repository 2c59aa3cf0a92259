package payment

/**
 * The driver's payment page of a finished trip. The presenter reaches the page itself through a
 * cast (to show a toast), so the contract adds nothing a presenter could call.
 */
interface DriverPaymentView : app.screens.AttachedView
