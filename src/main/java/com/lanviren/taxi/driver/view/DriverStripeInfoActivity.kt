/*
 * Screen for the driver_stripe_info layout that implements StripeInfoHost. Five private lazy
 * holders are built at construction, each from a DriverStripeInfoFactory with this activity and an
 * index from 0 to 4. None of them is read in this class. onCreate only passes the layout to oc_2.c
 * and has no finishing check.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.ui.DriverStripeInfoFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import sz.StripeInfoHost
import app.presentation.view.BaseToolbarActivity

class DriverStripeInfoActivity : BaseToolbarActivity(), StripeInfoHost {

    /**
     * The index is the only argument that differs between the holders, so it alone tells them
     * apart.
     */
    private val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, DriverStripeInfoFactory(this, 0))
    private val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, DriverStripeInfoFactory(this, 1))
    private val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, DriverStripeInfoFactory(this, 2))
    private val lazyFourth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, DriverStripeInfoFactory(this, 3))
    private val lazyFifth: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, DriverStripeInfoFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.driver_stripe_info)
    }

}
