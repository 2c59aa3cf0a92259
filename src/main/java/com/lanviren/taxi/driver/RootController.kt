package com.lanviren.taxi.driver

import android.app.Activity
import animation.EnterAnimation
import app.format.CardFormatter
import app.modal.ModalCallback
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import launch.LaunchController

/**
 * The root controller (id 0): the launcher, and the pages opened for it, attach to it. Once the
 * launcher's gate allows the launch, the app connects to its server and the sign-in status page
 * opens (unless it is open already).
 */
class RootController(private val app: DriverApp) : ModalCallback, LaunchController {

    private val log: CardFormatter = CardFormatter.forClass(RootController::class.java)

    private val onAllowed = Runnable {
        app.connect()
        if (app.activityNavigator.activityStack.none { it is SignInStatusActivity }) {
            app.activityNavigator.showSignInStatusPage(DriverApp.ROOT_CONTROLLER_ID, EnterAnimation.DEFAULT_SYSTEM)
        }
    }

    override fun recordAction(action: String) {
        log.info("Launch: $action")
    }

    override fun getOnAllowed(): Runnable = onAllowed

    override fun onActivityStarted(activity: Activity) {
        log.info("Started " + activity.javaClass.simpleName)
    }
}
