/*
 * Select-item screen that implements SelectItemHost. Two public lazy holders come from
 * SelectItemViewFactory with indices 0 and 1. onCreate passes the select_item layout to oc_2.c
 * with no finishing check.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import bt.SelectItemHost
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.ui.SelectItemViewFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import app.presentation.view.BaseToolbarActivity

class SelectItemActivity : BaseToolbarActivity(), SelectItemHost {

    /**
     * Because they are JvmField, both holders are plain public fields that Java or Kotlin code
     * reads directly.
     */
    @JvmField val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectItemViewFactory(this, 0))
    @JvmField val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, SelectItemViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.select_item)
    }

}
