package com.lanviren.taxi.driver

import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import express.libya.driver.R
import app.playservices.DriverLauncherGate
import app.views.BaseModalActivity

/**
 * The launcher screen. Its gate checks Play services each time it resumes and, once they are
 * usable, lets its controller go on with the launch (the controller opens the next screen, the
 * sign-in status page). Opened with a link of the app (an intent's data), it hands the link to the
 * root controller, which opens the page the link names once the driver is on the work screen;
 * opened by a tap on an offer's push, it opens the offer's page.
 */
class DriverLauncherActivity : BaseModalActivity() {

    private val gate = DriverLauncherGate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty but for layout_holder, where the no-connection bar shows (ModalFactory).
        setContentView(CoordinatorLayout(this).apply { id = R.id.layout_holder })
        val app = DriverApp.from(this)
        val root = app.root
        val running = root.mainPageShown
        // Opened again over the app's pages (a link, the bubble's tap): they are not launched again.
        val open = app.foregroundActivities.alive.any { it !is DriverLauncherActivity && !it.isFinishing }
        val offer = intent?.getStringExtra(PUSH_ORDER_ID)
        val link = intent?.dataString
        when {
            // Made again (a rotation, a night mode picked): its push or link was handled already.
            savedInstanceState != null -> {}
            // A tap on an offer's push (its data's orderId): the offer's page.
            offer != null && running -> OrderScreensGraph.openOffer(app, offer)
            link != null -> root.openLink(link)
            !open -> return
        }
        // With the work screen (or another page of the app) already open, the page opens over it and
        // the launch is not made again (the gate neither checks nor launches for a finishing activity).
        if (running || open) {
            finish()
        }
    }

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

    private companion object {
        /** The data key of an offer's push that holds the offer's id (VelroNiaController's pushes). */
        const val PUSH_ORDER_ID = "orderId"
    }

    /** The Play services dialog is gone: it is no longer the activity's dialog. */
    fun onDialogDismissed() {
        dialog = null
    }
}
