package paymentitems

/**
 * One row of the payment options page: the option it opens ([coin]) and whether the row shows
 * its scan indicator ([finish]).
 */
class PaymentOptionItem(@JvmField val coin: Option, @JvmField val finish: Boolean) {

    /** The options in row order; their icons and titles are chosen by this order. */
    enum class Option { CARD, COINS, STRIPE_CONNECT, HISTORY }
}
