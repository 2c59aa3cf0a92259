/*
 * Driver work profile screen, a BaseProgressActivity that implements DriverScreen. Five public
 * lazy holders are built from WorkProfileViewFactory with indices 0 to 4. onCreate passes the
 * work_profile layout to oc_2.c without a finishing check.
 */
package com.lanviren.taxi.driver.view

import app.consumers.DriverScreen
import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.ui.BaseProgressActivity
import app.driver.ui.WorkProfileViewFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class DriverWorkProfileActivity : BaseProgressActivity(), DriverScreen {

    /**
     * These are public JvmField fields, so code outside this class reads the holders directly
     * rather than through getters.
     */
    @JvmField val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 0))
    @JvmField val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 1))
    @JvmField val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 2))
    @JvmField val lazyFourth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 3))
    @JvmField val lazyFifth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.work_profile)
    }
}
