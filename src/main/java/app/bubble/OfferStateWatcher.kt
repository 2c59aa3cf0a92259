package app.bubble

/**
 * Holds the subscriptions that watch one offer's state; they are all disposed once the offer is
 * gone.
 */
class OfferStateWatcher {
    val disposables = n60.b_2(0)
}
