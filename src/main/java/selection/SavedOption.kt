package selection

/** A payment method saved before, with the options to use it with. */
class SavedOption(paymentMethod: Any, @JvmField val options: Any?) : PaymentOption(paymentMethod)
