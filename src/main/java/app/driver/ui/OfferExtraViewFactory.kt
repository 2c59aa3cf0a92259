package app.driver.ui

import app.binders.GroupedTextBinder
import app.binders.IconBinder
import app.binders.TextStyleBinder
import express.libya.driver.R

/**
 * Builds the pickup and stop views of an offer: 0 the pickup text with its container, 1 the pickup
 * time and distance, 2 the stop text with its container, and any other kind the price multiplier
 * icon.
 */
class OfferExtraViewFactory(val host: OfferActivityBase, val type: Int) : () -> Any {
    override operator fun invoke(): Any = when (type) {
        0 -> GroupedTextBinder(host, R.id.offer_pickup_text, R.id.offer_pickup_container)
        1 -> TextStyleBinder(host, R.id.offer_pickup_time_and_distance_text)
        2 -> GroupedTextBinder(host, R.id.offer_stop_text, R.id.offer_stop_container)
        else -> IconBinder(host, R.id.offer_price_multiplier_icon)
    }
}
