package accounts

/** The Stripe keys a Google Pay request is made with; either may be missing. */
class AccountConfig(@JvmField val publishableKey: String?, @JvmField val stripeAccountId: String?)
