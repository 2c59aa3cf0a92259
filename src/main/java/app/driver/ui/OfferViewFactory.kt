/*
 * Builds, on each call, one UI helper for the offer screen, chosen by the integer type fixed at
 * construction. Most types wrap a view id of the host activity in a binder. Types 9, 10, 11, 17
 * and 18 return the raw view from the host, and 27 returns the map fragment. Types 8 and 13 look
 * up a view first and hand it to a holder. The result is typed Any, so each caller must cast it to
 * the class its type produces.
 */
package app.driver.ui

import android.view.View
import android.view.ViewGroup
import app.binders.ActionButtonBinder
import app.binders.GroupedTextBinder
import app.binders.IconBinder
import app.binders.PriceState
import app.binders.TextStyleBinder
import offer.OfferContainerHelper
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import express.libya.driver.R

class OfferViewFactory(val host: OfferActivityBase, val type: Int): () -> Any {
    /**
     * Types are tested in order from 0. Any value outside 0 to 28, negatives included, falls to
     * the else branch, the second payment type icon. Nothing is cached, so binders built by two
     * calls are separate instances, while view and fragment lookups return whatever the host holds
     * at call time.
     */
    override operator fun invoke(): Any = when {
            type == 0 -> TextStyleBinder(host, R.id.offer_dropoff_time_and_distance_text)
            type==1 -> GroupedTextBinder(host, R.id.offer_dropoff_text, R.id.offer_dropoff_container)
            type==2 -> GroupedTextBinder(host, R.id.offer_customer_name, R.id.offer_customer_name_container)
            type == 3 -> IconBinder(host, R.id.offer_customer_rating_icon)
            type==4 -> ActionButtonBinder(host, R.id.offer_reject)
            type==5 -> GroupedTextBinder(host, R.id.offer_customer_rating, R.id.offer_customer_rating_container)
            type == 6 -> GroupedTextBinder(host, R.id.offer_customer_name, R.id.offer_customer_name_container)
            type == 7 -> GroupedTextBinder(host, R.id.offer_notes_text, R.id.offer_notes_container)
            type == 8 -> OfferActionSliderHolder(host, host.findViewById<View>(R.id.offer_touch_expander))
            type == 9 -> host.findViewById<View>(R.id.offer_customer_rating_container)
            type == 10 -> host.findViewById<View>(R.id.offer_customer_name_container)
            type == 11 -> host.findViewById<View>(R.id.offer_notes_container)
            type == 12 -> PriceState(host, R.id.offer_name_and_rating_container)

            // The cast throws if the host has no view with this id or if that view is not a
            // ViewGroup.
            type == 13 -> OfferContainerHelper(host, host.findViewById<View?>(R.id.offer_container) as ViewGroup)
            // Cost section
            type == 14 -> PriceState(host, R.id.cost_container)
            type == 15 -> TextStyleBinder(host, R.id.offer_channel_name)
            type == 16 -> PriceState(host, R.id.cost_additional_fields)
            type == 17 -> host.findViewById<View>(R.id.cost_weight_space)
            type == 18 -> host.findViewById<View>(R.id.payment_method_gradient)
            type == 19 -> PriceState(host, R.id.cost_section_top_divider)
            type == 20 -> TextStyleBinder(host, R.id.offer_bonus_for_driver)
            type == 21 -> TextStyleBinder(host, R.id.offer_bonus_for_driver_hint)
            type == 22 -> TextStyleBinder(host, R.id.offer_cost_type)
            type == 23 -> TextStyleBinder(host, R.id.offer_cost)
            type == 24 -> TextStyleBinder(host, R.id.offer_payment_type_text)
            type == 25 -> TextStyleBinder(host, R.id.cost_per_distance)
            type == 26 -> TextStyleBinder(host, R.id.toll_roads)
            // The cast throws if no fragment with this id is attached or if it is not a
            // DriverMapFragment.
            type == 27 -> host.supportFragmentManager.findFragmentById(R.id.map_fragment) as DriverMapFragment
            type == 28 -> IconBinder(host, R.id.offer_payment_type_icon)
            else -> IconBinder(host, R.id.offer_second_payment_type_icon)
        }
}
