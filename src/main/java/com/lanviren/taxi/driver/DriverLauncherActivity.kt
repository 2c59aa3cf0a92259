package com.lanviren.taxi.driver

import android.content.Intent
import app.playservices.DriverLauncherGate
import app.views.BaseModalActivity

/**
 * The launcher screen. Its gate checks Play services each time it resumes and, once they are
 * usable, lets its controller go on with the launch (the controller opens the next screen, the
 * sign-in status page).
 */
class DriverLauncherActivity : BaseModalActivity() {

    private val gate = DriverLauncherGate(this)

    override fun onResume() {
        super.onResume()
        gate.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        gate.onActivityResult(requestCode, resultCode)
    }

    override fun onStop() {
        super.onStop()
        gate.onStop()
    }

    /** The Play services dialog is gone: it is no longer the activity's dialog. */
    fun onDialogDismissed() {
        dialog = null
    }
}
