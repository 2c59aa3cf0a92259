/*
 * Hosts the driver's recent-jobs history. Unless the activity is already finishing, onCreate
 * passes the driver_recent_jobs layout to oc_2.c. RecentJobsFactory builds the page's views when
 * they are first read, and createRecentJobViewHolder picks the holder for each list row by item
 * type.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.history.HistoryScreen
import app.presentation.view.BaseToolbarActivity
import app.driver.ui.RecentJobsFactory
import app.driver.ui.RecentJobItemHolder
import app.driver.ui.RecentJobsHeaderHolder
import holders.BaseViewHolder

class DriverRecentJobsActivity : BaseToolbarActivity(), HistoryScreen {

    /**
     * These are private Kotlin lazies in NONE mode: they take no lock and are built on their first
     * read.
     */
    private val firstField by lazy(LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 0))
    private val secondField by lazy(LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 1))
    private val thirdField by lazy(LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 2))
    private val fourthField by lazy(LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 3))

    /** The page's views as payment.form.ViewMapper reads them: title, no-orders text, placeholder, list. */
    @JvmField
    val titleState: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 0))

    @JvmField
    val subtitleState: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 1))

    @JvmField
    val priceState: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 2))

    @JvmField
    val headerListView: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, RecentJobsFactory(this, 3))

    /** Builds the holder of one row of the history list: type 0 is a day header, any other a job. */
    fun createRecentJobViewHolder(type: Enum<*>, viewFactory: (Int) -> View): BaseViewHolder =
        when (type.ordinal) {
            // The choice follows the enum's declaration order. Ordinal 0 gets a header inflated
            // from driver_recent_jobs_header, and ordinal 1, 2 or any other gets a job row from
            // driver_recent_jobs_item, so reordering the constants changes which rows become
            // headers.
            0 -> RecentJobsHeaderHolder(viewFactory(R.layout.driver_recent_jobs_header))
            else -> RecentJobItemHolder(viewFactory(R.layout.driver_recent_jobs_item))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
        // A finishing activity returns right after super.onCreate, and its layout is never set.
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_recent_jobs)
    }

}
