/*
 * Modal screen for time synchronisation that passes the sync_time layout to mf_2.b and wires up
 * the settings button. Seven lazy holders come from vc_2.h with SyncTimeViewFactory indices 0 to
 * 6. The first three are public fields and the rest are private.
 */
package com.lanviren.taxi.driver.view

import app.consumers.ActionConsumer
import android.os.Bundle
import android.widget.Button
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.vc_2
import express.libya.driver.R
import app.driver.ui.SyncTimeViewFactory
import uz.SyncTimeHost
import app.click.DebouncedClickListener

class DriverSyncTimeActivity : BaseModalActivity(), SyncTimeHost {

    @JvmField val lazyFirst: Any = vc_2.h(SyncTimeViewFactory(this, 0))
    @JvmField val lazySecond: Any = vc_2.h(SyncTimeViewFactory(this, 1))
    @JvmField val lazyThird: Any = vc_2.h(SyncTimeViewFactory(this, 2))
    private val lazyFourth: Any = vc_2.h(SyncTimeViewFactory(this, 3))
    private val lazyFifth: Any = vc_2.h(SyncTimeViewFactory(this, 4))
    private val lazySixth: Any = vc_2.h(SyncTimeViewFactory(this, 5))
    private val lazySeventh: Any = vc_2.h(SyncTimeViewFactory(this, 6))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mf_2.b(this, R.layout.sync_time)
        // Clicks pass through DebouncedClickListener before reaching an ActionConsumer built with
        // this activity and 25. The button is looked up right after the layout call, so it must
        // exist in sync_time.
        findViewById<Button>(R.id.sync_time_button_settings)
            .setOnClickListener(DebouncedClickListener(ActionConsumer(this, 25)))
    }
}
