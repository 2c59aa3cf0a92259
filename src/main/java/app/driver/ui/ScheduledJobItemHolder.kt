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

    val time = TimeTextBinder(itemView, R.id.scheduled_jobs_item_time, 5)
    val timeLeft = TimeTextBinder(itemView, R.id.scheduled_jobs_item_time_left, 6)

    val pickup = TextBinder(itemView, R.id.scheduled_jobs_item_pickup)
    val stopsContainer =
        ViewBinder(itemView, R.id.scheduled_jobs_item_stops_container)
    val stopsCount = TextBinder(itemView, R.id.scheduled_jobs_stops_count)
    val dropOffContainer =
        ViewBinder(itemView, R.id.scheduled_jobs_item_dropOff_container)
    val dropOff = TextBinder(itemView, R.id.scheduled_jobs_item_dropOff)
    val dropOffTimeAndDistance =
        TextBinder(itemView, R.id.scheduled_jobs_item_drop_off_time_and_distance_text)

    val rejectButton = ButtonBinder(itemView, R.id.scheduled_jobs_item_reject_button)
    val acceptButton = ButtonBinder(itemView, R.id.scheduled_jobs_item_accept_button)
    val progress = ViewBinder(itemView, R.id.scheduled_jobs_item_progress)

    /**
     * Both pins are set once, at creation, at size_M. Pickup uses IconType.A and drop-off uses
     * IconType.B.
     */
    init {
        itemView.findViewById<AppCompatImageView>(R.id.scheduled_jobs_pin_pickup)
            .setImageDrawable(
                pf_2.a(
                    IconType.A, itemView.context, R.dimen.size_M
                )
            )

        itemView.findViewById<AppCompatImageView>(R.id.scheduled_jobs_pin_dropoff)
            .setImageDrawable(
                pf_2.a(
                    IconType.B, itemView.context, R.dimen.size_M
                )
            )
    }

}
