package payments

/** What confirming an intent sends: the intent's client secret and where to return after a redirect. */
abstract class ConfirmParams(@JvmField val clientSecret: String, @JvmField val returnUrl: String?)
