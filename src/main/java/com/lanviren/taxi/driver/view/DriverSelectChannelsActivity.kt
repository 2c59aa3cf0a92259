/*
 * Channel selection screen. It keeps four lazy holders, each built from a SelectChannelsProvider
 * given this activity and an index from 0 to 3. onCreate passes the select_channels layout to
 * oc_2.c unless the activity is already finishing.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.ui.SelectChannelsProvider
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import locationpolicy.LocationPolicyOwner
import app.presentation.view.BaseToolbarActivity

class DriverSelectChannelsActivity : BaseToolbarActivity(), LocationPolicyOwner {

    /**
     * These are public JvmField fields, so other code reads the holders directly as plain fields
     * rather than through getters.
     */
    @JvmField val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectChannelsProvider(this, 0))
    @JvmField val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectChannelsProvider(this, 1))
    @JvmField val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectChannelsProvider(this, 2))
    @JvmField val lazyFourth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectChannelsProvider(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is checked after super.onCreate, so a finish requested during base setup skips the
        // layout call entirely.
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.select_channels)
    }
}
