package payments

/** Confirms an intent with a payment method of the payer's linked account, with its billing details. */
class LinkConfirmParams(
    clientSecret: String,
    @JvmField val paymentMethod: Any,
    returnUrl: String?,
    @JvmField val billingInfo: BillingInfo?,
) : ConfirmParams(clientSecret, returnUrl)
