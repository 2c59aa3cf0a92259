package app.dispatch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.ui.DoubleTextChipHolder
import app.driver.ui.OfferActivityBase
import app.pix.view.TextRecyclerHolder
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity
import com.lanviren.taxi.design.customviews.chip.DoubleTextChip
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import express.libya.driver.R

/**
 * Screen callbacks chosen by kind, over [target]:
 * - 10: builds a Pix key type row (a PixDetailsActivity target);
 * - 12: pads an offer's slider by the gesture area height;
 * - 13: gives the height of the toolbar container view it holds;
 * - 14: closes the drive-me-home screen;
 * - 15: pads the on-the-way cards by the gesture area height;
 * - 16: builds a scheduled jobs filter chip.
 */
class SwitchFunction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Function0<Any?>, Function1<Any?, Any?> {

    override fun invoke(): Any? = when (kind) {
        13 -> (target as View).height
        else -> {
            (target as DriverDriveMeHomeActivity).finish()
            Unit
        }
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> TextRecyclerHolder(
            value as TextView,
            (target as PixDetailsActivity).tvTitle as RecyclerView
        )
        12 -> (target as OfferActivityBase).setSliderBottomPadding(maxOf(value as Int, 0))
        15 -> {
            val cards = (target as DriverOnTheWayActivity).findViewById<View>(R.id.driver_on_the_way_cards_container)
            cards.setPadding(cards.paddingLeft, cards.paddingTop, cards.paddingRight, maxOf(value as Int, 0))
        }
        else -> DoubleTextChipHolder(
            value as DoubleTextChip,
            (target as DriverScheduledJobsActivity).recyclerLazy.value
        )
    }
}
