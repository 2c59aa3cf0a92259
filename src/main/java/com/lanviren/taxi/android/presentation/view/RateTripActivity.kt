/*
 * Hosts the trip rating modal and sets the rate_trip layout once the base onCreate has run.
 * Fourteen holders are built by vc_2.h from RateTripViewFactory indices 0 to 13 and split into two
 * groups. Six are public fields that outside readers take as they are. The other eight are private
 * and reachable only through getters that read their value.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.view.RateTripViewFactory
import app.profile.ProfileDestination
import rating.RateTripView
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R

class RateTripActivity : BaseModalActivity(), ProfileDestination, RateTripView {
    @JvmField val dependency0 = vc_2.h(RateTripViewFactory(this, 0))
    /**
     * The factory index does not follow the field number here: dependency0 uses index 0, and
     * dependency1 to dependency5 use indices 9 to 13.
     */
    @JvmField val dependency1 = vc_2.h(RateTripViewFactory(this, 9))
    @JvmField val dependency2 = vc_2.h(RateTripViewFactory(this, 10))
    @JvmField val dependency3 = vc_2.h(RateTripViewFactory(this, 11))
    @JvmField val dependency4 = vc_2.h(RateTripViewFactory(this, 12))
    @JvmField val dependency5 = vc_2.h(RateTripViewFactory(this, 13))
    /**
     * The private group takes indices 1 to 8, so dependency6 is index 1 and dependency13 is index
     * 8. Reading panel reaches index 1, and reading secondText reaches index 8.
     */
    private val dependency6 = vc_2.h(RateTripViewFactory(this, 1))
    private val dependency7 = vc_2.h(RateTripViewFactory(this, 2))
    private val dependency8 = vc_2.h(RateTripViewFactory(this, 3))
    private val dependency9 = vc_2.h(RateTripViewFactory(this, 4))
    private val dependency10 = vc_2.h(RateTripViewFactory(this, 5))
    private val dependency11 = vc_2.h(RateTripViewFactory(this, 6))
    private val dependency12 = vc_2.h(RateTripViewFactory(this, 7))
    private val dependency13 = vc_2.h(RateTripViewFactory(this, 8))

    // The binders behind dependency6 to dependency13, in field order, under the names
    // ViewGetter kinds 0 to 7 read (as ActivityFieldExtractor kinds 24 to 29 read dependency0 to 5).
    val panel: Any? get() = dependency6.value
    val field: Any? get() = dependency7.value
    val secondControl: Any? get() = dependency8.value
    val firstControl: Any? get() = dependency9.value
    val widget: Any? get() = dependency10.value
    val icon: Any? get() = dependency11.value
    val firstText: Any? get() = dependency12.value
    val secondText: Any? get() = dependency13.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mf_2.b(this, R.layout.rate_trip)
    }
}
