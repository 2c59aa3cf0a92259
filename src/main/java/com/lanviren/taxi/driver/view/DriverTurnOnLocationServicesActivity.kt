/*
 * Modal page about turning on location services. It implements both TurnOnLocationHost and
 * LocationServicesView, the latter imported under the name LocationServicesHost. Six public lazy
 * holders come from TurnOnPageViewFactory with indices 0 to 5. onCreate only passes the
 * turn_on_page layout to mf_2.b.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import express.libya.driver.R
import app.driver.ui.TurnOnPageViewFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import sx.TurnOnLocationHost
import location.LocationServicesView as LocationServicesHost

class DriverTurnOnLocationServicesActivity : BaseModalActivity(), TurnOnLocationHost, LocationServicesHost {

    override fun runPendingAction() {}

    @JvmField val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 0))
    @JvmField val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 1))
    @JvmField val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 2))
    @JvmField val lazyFourth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 3))
    @JvmField val lazyFifth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 4))
    @JvmField val lazySixth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TurnOnPageViewFactory(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the toolbar screens here, this layout call has no isFinishing check in front of
        // it.
        mf_2.b(this, R.layout.turn_on_page)
    }
}
