package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.map.route.OrderDetailHost
import app.presentation.view.BaseToolbarActivity
import app.driver.ui.RecentOrderViewFactory

class DriverRecentOrderActivity : BaseToolbarActivity(), OrderDetailHost {

  /**
   * RecentOrderViewFactory indices 0 to 14 are each used once. A new field needs index 15 or
   * above.
   */
  private val firstField by vc_2.h(RecentOrderViewFactory(this, 0))
  private val secondField by vc_2.h(RecentOrderViewFactory(this, 11))
  private val thirdField by vc_2.h(RecentOrderViewFactory(this, 12))
  private val fourthField by vc_2.h(RecentOrderViewFactory(this, 13))
  private val fifthField by vc_2.h(RecentOrderViewFactory(this, 14))
  private val sixthField by vc_2.h(RecentOrderViewFactory(this, 1))
  private val seventhField by vc_2.h(RecentOrderViewFactory(this, 2))
  private val eighthField by vc_2.h(RecentOrderViewFactory(this, 3))
  private val ninthField by vc_2.h(RecentOrderViewFactory(this, 4))
  private val tenthField by vc_2.h(RecentOrderViewFactory(this, 5))
  private val eleventhField by vc_2.h(RecentOrderViewFactory(this, 6))
  private val twelfthField by vc_2.h(RecentOrderViewFactory(this, 7))
  private val thirteenthField by vc_2.h(RecentOrderViewFactory(this, 8))
  private val fourteenthField by vc_2.h(RecentOrderViewFactory(this, 9))
  private val fifteenthField by vc_2.h(RecentOrderViewFactory(this, 10))

  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Once the activity is finishing, no layout is set, so none of the fields above may be read
      // afterwards.
      if (isFinishing) {
          return
      }
      // This uses the single-job layout driver_recent_job, not driver_recent_jobs.
      oc_2.c(this, R.layout.driver_recent_job)
  }

}
