/*
 * Shows the address picker: after the base onCreate it sets the select_address layout, unless the
 * activity is already finishing. Five lazies come from SelectAddressFactory indices 0 to 4. The
 * first two stay private behind getters that read their values, and the last three are public
 * fields that hold the lazies themselves.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.binding.Presenter
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.SelectAddressFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class SelectAddressActivity : BaseToolbarActivity(), Presenter {
    private val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, SelectAddressFactory(this, 0))
    private val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, SelectAddressFactory(this, 1))
    @JvmField val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, SelectAddressFactory(this, 2))
    @JvmField val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, SelectAddressFactory(this, 3))
    @JvmField val dependency4 = LazyHelper.create(LazyThreadSafetyMode.NONE, SelectAddressFactory(this, 4))

    /** The title text and the address field, as ViewGetter reads them. */
    val text: Any? get() = dependency0.value
    val field: Any? get() = dependency1.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing at this point, onCreate returns without setting the
        // layout.
        if (isFinishing) {
            return
        }

        oc_2.c(this, R.layout.select_address)
    }
}
