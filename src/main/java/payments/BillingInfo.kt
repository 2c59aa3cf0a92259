package payments

/** The payer's billing details sent with a payment: name, email, phone and postal address. */
data class BillingInfo(
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val phone: String?,
    @JvmField val address: String?,
)
