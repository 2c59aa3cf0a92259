/*
 * Recycler view holder for one scheduled job row. It has binders for time, time left, pickup,
 * stops, drop-off with its time and distance, the accept and reject buttons, and a progress view.
 * Every field carries JvmField, so Java callers read them as plain fields instead of through
 * getters. The init block sets the pickup and drop-off pin images from icon types A and B at the
 * size_M dimension.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.internal.mlkit_vision_face_bundled.pf_2
import express.libya.driver.R
import holders.BaseViewHolder
import app.icons.IconType
import offers.JobHolder
import app.pix.view.TextColorStyler as TimeTextBinder
import app.binders.ButtonBinder
import app.binders.AddressState as TextBinder
import app.binders.PriceState as ViewBinder

class ScheduledJobItemHolder(itemView: View) : BaseViewHolder(itemView), JobHolder {

    @JvmField
    val time = TimeTextBinder(itemView, R.id.scheduled_jobs_item_time, 5)
    @JvmField
    val timeLeft = TimeTextBinder(itemView, R.id.scheduled_jobs_item_time_left, 6)

    /**
     * In this file TextBinder and ViewBinder are import aliases for AddressState and PriceState,
     * so the field types are not the classes their local names suggest.
     */
    @JvmField
    val pickup = TextBinder(itemView, R.id.scheduled_jobs_item_pickup)
    @JvmField
    val stopsContainer =
        ViewBinder(itemView, R.id.scheduled_jobs_item_stops_container)
    @JvmField
    val stopsCount = TextBinder(itemView, R.id.scheduled_jobs_stops_count)
    @JvmField
    val dropOffContainer =
        ViewBinder(itemView, R.id.scheduled_jobs_item_dropOff_container)
    @JvmField
    val dropOff = TextBinder(itemView, R.id.scheduled_jobs_item_dropOff)
    @JvmField
    val dropOffTimeAndDistance =
        TextBinder(itemView, R.id.scheduled_jobs_item_drop_off_time_and_distance_text)

    @JvmField
    val rejectButton = ButtonBinder(itemView, R.id.scheduled_jobs_item_reject_button)
    @JvmField
    val acceptButton = ButtonBinder(itemView, R.id.scheduled_jobs_item_accept_button)
    @JvmField
    val progress = ViewBinder(itemView, R.id.scheduled_jobs_item_progress)

    init {
        itemView.findViewById<AppCompatImageView>(R.id.scheduled_jobs_pin_pickup)
            .setImageDrawable(
                pf_2.a(
                    IconType.A, itemView.context, R.dimen.size_M
                )
            )

        // The drop-off pin uses the same call as the pickup pin, with only the icon type changed.
        itemView.findViewById<AppCompatImageView>(R.id.scheduled_jobs_pin_dropoff)
            .setImageDrawable(
                pf_2.a(
                    IconType.B, itemView.context, R.dimen.size_M
                )
            )
    }

}
