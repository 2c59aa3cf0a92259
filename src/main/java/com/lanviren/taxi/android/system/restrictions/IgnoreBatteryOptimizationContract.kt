/*
 * Builds an Intent from the app's own package name through ca_2.a, for a request whose input and
 * output types are both Unit.
 */
package com.lanviren.taxi.android.system.restrictions

import android.content.Context
import android.content.Intent
import com.google.android.gms.internal.mlkit_vision_face_bundled.ca_2
import i.b_2

class IgnoreBatteryOptimizationContract : b_2<Unit, Unit>() {
    override fun a(context: Context, input: Unit): Intent {
        return ca_2.a(context.packageName)
    }

    /**
     * Since the output is Unit, neither the returned intent nor resultCode is read.
     */
    override fun c(intent: Intent?, resultCode: Int) {
    }
}
