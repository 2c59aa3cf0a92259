package selection

/** A payment method entered now, with its options and the form it came from (null if none). */
class NewOption(paymentMethod: Any, @JvmField val options: Any?, @JvmField val form: PaymentOption.Form?) :
    PaymentOption(paymentMethod)
