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
   * StateSelector (Java) reads the lazy holders under the names it uses.
   */
  @JvmField val dateText = vc_2.h(RecentOrderViewFactory(this, 0))
  private val firstField by dateText
  @JvmField val costText = vc_2.h(RecentOrderViewFactory(this, 11))
  private val secondField by costText
  @JvmField val statusStyle = vc_2.h(RecentOrderViewFactory(this, 12))
  private val thirdField by statusStyle
  @JvmField val routeArrow = vc_2.h(RecentOrderViewFactory(this, 13))
  private val fourthField by routeArrow
  @JvmField val paymentText = vc_2.h(RecentOrderViewFactory(this, 14))
  private val fifthField by paymentText
  @JvmField val statusIcon = vc_2.h(RecentOrderViewFactory(this, 1))
  private val sixthField by statusIcon
  @JvmField val pickupAddress = vc_2.h(RecentOrderViewFactory(this, 2))
  private val seventhField by pickupAddress
  @JvmField val dropoffAddress = vc_2.h(RecentOrderViewFactory(this, 3))
  private val eighthField by dropoffAddress
  @JvmField val routeView = vc_2.h(RecentOrderViewFactory(this, 4))
  private val ninthField by routeView
  @JvmField val distanceText = vc_2.h(RecentOrderViewFactory(this, 5))
  private val tenthField by distanceText
  @JvmField val durationText = vc_2.h(RecentOrderViewFactory(this, 6))
  private val eleventhField by durationText
  @JvmField val commentText = vc_2.h(RecentOrderViewFactory(this, 7))
  private val twelfthField by commentText
  // StateSelector 20 (the page controller's stops, RouteStop rows) reads detailsList: the waypoints
  // list (index 9); 24 (its DetailRow rows) reads stopsList: the data fields list (index 8).
  @JvmField val detailsList = vc_2.h(RecentOrderViewFactory(this, 9))
  private val thirteenthField by detailsList
  @JvmField val stopsList = vc_2.h(RecentOrderViewFactory(this, 8))
  private val fourteenthField by stopsList
  private val fifteenthField by vc_2.h(RecentOrderViewFactory(this, 10))
  /** The map's binder (index 10), under the name the route on the map (MapRouteRenderer) reads. */
  val routeMap: app.binders.MapViewBinder get() = fifteenthField as app.binders.MapViewBinder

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
