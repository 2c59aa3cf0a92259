package driver.bubble

/**
 * What a gesture on the bubble does with the offer, chosen by kind: 4 closes the bubble, 5 and 7
 * decline the offer, 6 accepts it.
 */
class OfferListener(private val owner: DriverBubble, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> owner.hide()
            5, 7 -> owner.onDecline?.invoke()
            6 -> owner.onAccept?.invoke()
            else -> throw IllegalStateException("Unknown bubble gesture $kind")
        }
    }

    /** The same as invoking it; views call this when tapped. */
    fun onClick() = invoke()
}
