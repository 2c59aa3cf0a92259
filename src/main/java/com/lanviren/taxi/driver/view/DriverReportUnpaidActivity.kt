/*
 * Hosts the report-unpaid page and implements unpaid.ReportUnpaidScreen under its local alias
 * ReportUnpaidView. After super, onCreate passes driver_report_unpaid to oc_2.c. Its four public
 * holders come from ReportUnpaidViewFactory indices 0 to 3 in NONE mode.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.presentation.view.BaseToolbarActivity
import ui.ReportUnpaidViewFactory
import unpaid.ReportUnpaidScreen as ReportUnpaidView

class DriverReportUnpaidActivity : BaseToolbarActivity(), ReportUnpaidView {

    @JvmField val firstField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ReportUnpaidViewFactory(this, 0))
    @JvmField val secondField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ReportUnpaidViewFactory(this, 1))
    @JvmField val thirdField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ReportUnpaidViewFactory(this, 2))
    @JvmField val fourthField = s70.LazyHelper.create(s70.LazyThreadSafetyMode.NONE, ReportUnpaidViewFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.driver_report_unpaid)
    }
}
