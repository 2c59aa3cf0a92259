package selection

import payments.BillingInfo

/** The payment method the payer chose: a saved one, a new one or one of a linked account. */
abstract class PaymentOption(@JvmField val paymentMethod: Any) {
    /** The form a new or linked method was entered with; billingInfo is what it collected. */
    class Form(@JvmField val billingInfo: BillingInfo?)
}
