package selection

/** A payment method of the payer's linked account and the form it came from (null if none). */
class LinkedOption(paymentMethod: Any, @JvmField val form: PaymentOption.Form?) : PaymentOption(paymentMethod)
