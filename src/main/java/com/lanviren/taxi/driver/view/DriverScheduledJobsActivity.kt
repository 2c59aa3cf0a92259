/*
 * Hosts the scheduled-jobs page: ScheduledJobsViewFactory builds its views, and the placeholder,
 * the list at index 4 and the app bar get typed accessors. createJobsViewHolder picks a header or
 * job holder by item type. Unless the activity is finishing, onCreate passes the layout to oc_2.c,
 * queues a DispatchRunnable on the no-items placeholder and gives the app bar a Behavior whose
 * drag callback is ScheduledJobsAppBar.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import com.google.android.material.appbar.AppBarLayout
import app.dispatch.DispatchRunnable
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import scheduled.ScheduledJobsView
import app.driver.ui.ScheduledJobsAppBar
import app.driver.ui.ScheduledJobsViewFactory
import app.driver.ui.ScheduledJobItemHolder
import app.driver.ui.ScheduledJobsHeaderHolder
import holders.BaseViewHolder

class DriverScheduledJobsActivity : BaseToolbarActivity(), ScheduledJobsView {

    /**
     * Factory indices 1 to 9 fill these holders; placeHolder and recyclerLazy read indices 6 and 4
     * through casts.
     */
    val firstField by vc_2.h(ScheduledJobsViewFactory(this, 1))
    val secondField by vc_2.h(ScheduledJobsViewFactory(this, 2))
    val thirdField by vc_2.h(ScheduledJobsViewFactory(this, 3))
    private val fourthField by vc_2.h(ScheduledJobsViewFactory(this, 4))
    val fifthField by vc_2.h(ScheduledJobsViewFactory(this, 5))
    private val sixthField by vc_2.h(ScheduledJobsViewFactory(this, 6))
    val seventhField by vc_2.h(ScheduledJobsViewFactory(this, 7))
    val eighthField by vc_2.h(ScheduledJobsViewFactory(this, 8))
    val ninthField by vc_2.h(ScheduledJobsViewFactory(this, 9))

    private var isResumed = false

    /**
     * Built from factory index 0 and cast to AppBarLayout; onCreate is where it is first read.
     */
    private val appBarLazy: AppBarLayout by vc_2.h { ScheduledJobsViewFactory(this, 0).invoke() as AppBarLayout }

    /** The view shown while the jobs list is empty (factory index 6). */
    val placeHolder: View
        get() = sixthField as View

    /** The filter list (factory index 4), made on first use. */
    val recyclerLazy: Lazy<RecyclerView> = lazy { fourthField as RecyclerView }

    /** Builds the holder of one row of the jobs list: type 0 is a day header, any other a job. */
    fun createJobsViewHolder(type: Enum<*>, viewFactory: (Int) -> View): BaseViewHolder =
        when (type.ordinal) {
            // Ordinal 0 inflates driver_scheduled_jobs_header, and every other ordinal inflates
            // driver_scheduled_jobs_item, following the enum's declaration order.
            0 -> ScheduledJobsHeaderHolder(viewFactory(R.layout.driver_scheduled_jobs_header))
            else -> ScheduledJobItemHolder(viewFactory(R.layout.driver_scheduled_jobs_item))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_scheduled_jobs)
        // Looked up after the layout call above, so the placeholder can be found.
        val view = findViewById<View>(R.id.scheduled_jobs_no_items_placeholder)
        // View.post runs the runnable later on the UI thread, not during onCreate.
        view.post(DispatchRunnable(20, view, this@DriverScheduledJobsActivity))
        // The Behavior is set only when the app bar already has layout params. The cast expects a
        // CoordinatorLayout parent and throws otherwise.
        if (appBarLazy.layoutParams != null) {
            val layoutParams = appBarLazy.layoutParams as CoordinatorLayout.LayoutParams
            // The new Behavior replaces any behavior the params held, and its DragCallback's
            // canDrag decides whether dragging the app bar itself may move it.
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(ScheduledJobsAppBar(this@DriverScheduledJobsActivity))
            layoutParams.behavior = appBarLayoutBehavior
        }
    }

}
