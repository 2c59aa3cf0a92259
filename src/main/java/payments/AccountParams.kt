package payments

/**
 * What a new payment account is made from: the payer's contact details and country, the billing
 * details, the consent the payer gave (consentAction) and, when known, the first amount to pay in
 * currency.
 */
data class AccountParams(
    @JvmField val email: String,
    @JvmField val fullName: String,
    @JvmField val phone: String,
    @JvmField val country: String,
    @JvmField val billingInfo: BillingInfo?,
    @JvmField val consentAction: String,
    @JvmField val amount: Int?,
    @JvmField val currency: String,
)
