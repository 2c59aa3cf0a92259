/*
 * Time entry screen that implements TimeInputHost. Three private lazy holders are built from
 * TimeInputViewFactory with indices 0 to 2. onCreate returns early when the activity is finishing;
 * otherwise it passes driver_time_input to oc_2.c.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.WindowManager
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import app.driver.ui.TimeInputViewFactory
import s70.LazyHelper
import s70.LazyThreadSafetyMode
import vz.TimeInputHost
import app.presentation.view.BaseToolbarActivity

/** @see TimeInputHost */
class DriverTimeInputActivity : BaseToolbarActivity(), TimeInputHost {

    private val lazyFirst: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 0))
    private val lazySecond: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 1))
    private val lazyThird: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        oc_2.c(this, R.layout.driver_time_input)
        // Tells Android to show the soft keyboard whenever this window gains focus. Like the
        // layout call, this is skipped when the activity is finishing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
