package payments

/**
 * Confirms an intent with a card payment method (saved or new) and its options; billingInfo is
 * sent for a new card only.
 */
class CardConfirmParams(
    clientSecret: String,
    @JvmField val paymentMethod: Any,
    @JvmField val options: Any?,
    returnUrl: String?,
    @JvmField val billingInfo: BillingInfo?,
) : ConfirmParams(clientSecret, returnUrl)
