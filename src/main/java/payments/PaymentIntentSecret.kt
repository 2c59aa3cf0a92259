package payments

/** The client secret of a payment intent ("pi_<id>_secret_<secret>"); any other text is refused. */
class PaymentIntentSecret(@JvmField val value: String) {
    init {
        require(PATTERN.matches(value)) { "Invalid payment intent client secret" }
    }

    private companion object {
        val PATTERN = Regex("^pi_[^_]+_secret_[^_]+$")
    }
}
