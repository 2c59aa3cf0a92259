package offer

/** Whether an offer card is on screen or on its way out. */
enum class OfferVisibility {
    VISIBLE,
    HIDING,
}
