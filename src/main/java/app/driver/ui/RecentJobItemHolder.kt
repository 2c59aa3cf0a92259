/*
 * Holds the binders for one row of the recent jobs list: time, status, pickup, stops count and
 * container, and drop-off with its container. Each is found by view id inside the row view.
 * Construction also sets the pickup and drop-off pin images.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binders.PriceState
import app.binders.TextStyleBinder
import app.driver.history.ItemHolder
import app.icons.IconType
import holders.BaseViewHolder
import app.pix.view.TextColorStyler
import com.google.android.gms.internal.mlkit_vision_face_bundled.pf_2
import express.libya.driver.R

/**
 * The fields are JvmField, so Java callers read them directly with no getters.
 */
class RecentJobItemHolder(view: View) : BaseViewHolder(view), ItemHolder {
    @JvmField val time = TextStyleBinder(view, R.id.recent_jobs_item_time)
    @JvmField val status = TextColorStyler(view, R.id.recent_jobs_item_status, 3)
    @JvmField val pickup = TextStyleBinder(view, R.id.recent_jobs_item_pickup)
    @JvmField val stopsContainer = PriceState(view, R.id.recent_jobs_item_stops_container)
    @JvmField val stopsCount = TextStyleBinder(view, R.id.recent_jobs_stops_count)
    @JvmField val dropOffContainer = PriceState(view, R.id.recent_jobs_item_dropOff_container)
    @JvmField val dropOff = TextStyleBinder(view, R.id.recent_jobs_item_dropOff)

    /**
     * Each pin image is set once, when the holder is created, so a reused row keeps it. The call
     * is passed IconType A or B, the row's context and the size_M dimension.
     */
    init {
        view.findViewById<AppCompatImageView>(R.id.recent_jobs_pin_pickup).setImageDrawable(pf_2
            .a(IconType.A, view. context, R.dimen.size_M))
        view.findViewById<AppCompatImageView>(R.id.recent_jobs_pin_dropoff).setImageDrawable(pf_2
            .a(IconType.B, view.context, R.dimen.size_M))
    }
}
