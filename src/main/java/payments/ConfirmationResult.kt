package payments

/** A confirmed intent as the payment server returned it, with the status it reached. */
class ConfirmationResult(@JvmField val intent: Any, @JvmField val status: String)
