package com.lanviren.taxi.driver

import android.app.Activity
import animation.EnterAnimation
import app.action.CallableAction
import app.animation.ActionConsumer
import app.chat.OrderScreen
import app.format.CardFormatter
import app.modal.ModalCallback
import app.order3.DriverMainPresenter
import app.session3.ConnectionState
import app.signin.SignInStatusController
import app.storage.TokenStore
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import connection.ConnectionListener
import child.ChildManager
import launch.LaunchController
import pagepresenters.AuthPagePresenter
import screens.Navigator
import tasks.Task
import java.util.concurrent.Callable

/**
 * The root controller (id 0): the launcher, and the pages opened for it, attach to it. Once the
 * launcher's gate allows the launch, the sign-in status page opens with its controller (under
 * SIGN_IN_STATUS_ID), which follows the app's connection state from then on, and the app connects
 * to its server. It is also where the status page sends the driver next (Navigator).
 */
class RootController(private val app: DriverApp) : ModalCallback, LaunchController, Navigator {

    private val log: CardFormatter = CardFormatter.forClass(RootController::class.java)

    private val onAllowed = Runnable {
        if (app.activityNavigator.activityStack.none { it is SignInStatusActivity }) {
            val status = SignInStatusController(app.appComponent(), this)
            // Made now, so that the states sent before the page shows reach its controller.
            status.pageController()
            app.controllerManager().register(SIGN_IN_STATUS_ID, status)
            app.addConnectionListener(ConnectionListener(status, 3))
            app.activityNavigator.showSignInStatusPage(SIGN_IN_STATUS_ID, EnterAnimation.DEFAULT_SYSTEM)
        }
        app.connect()
    }

    /**
     * Opens the work screen for the signed-in driver: its presenter (DriverMainPresenter) is made
     * and registered under MAIN_ID, and DriverMainActivity opens for it. A main page already open
     * is kept.
     */
    fun showMainPage() {
        if (app.activityNavigator.activityStack.any { it is DriverMainActivity }) {
            return
        }
        app.controllerManager().register(MAIN_ID, DriverMainPresenter(deps.Dependencies(app.appComponent())))
        app.activityNavigator.show(DriverMainActivity::class.java, MAIN_ID, EnterAnimation.DEFAULT_SYSTEM)
    }

    override fun recordAction(action: String) {
        log.info("Launch: $action")
    }

    override fun getOnAllowed(): Runnable = onAllowed

    override fun onActivityStarted(activity: Activity) {
        log.info("Started " + activity.javaClass.simpleName)
    }

    /** Going on from the status page is a new connection attempt: the sign-in follows it. */
    override fun proceed() {
        app.connect()
    }

    /** Signing in (again) is the sign-in page, opened with its presenter under SIGN_IN_ID. */
    override fun restartSignIn() {
        val signIn = OrderScreen(app.appComponent(), app.sessionManager)
        app.controllerManager().register(SIGN_IN_ID, signIn)
        ActionConsumer<Int>(AuthPagePresenter(ChildManager(log, app.activityNavigator)), 27).accept(SIGN_IN_ID)
    }

    override fun relogin() {
        restartSignIn()
    }

    /** A signed-in account with no profile, where public sign-up is allowed: the driver registers. */
    override fun openRegistration() {
        RegistrationFlow(app).start()
    }

    /**
     * The session has signed in: an account with a profile goes on to the work screen; one with
     * none registers where public sign-up is allowed, else the status page says it is not.
     */
    fun onSignedIn() {
        val answer = app.sessionManager.profile
        when {
            answer != null && answer.profileCount() > 0 -> showMainPage()
            answer != null && answer.publicSignUp == true -> openRegistration()
            else -> app.sessionManager.dispatchState(ConnectionState.PublicRegistrationIsNotAllowed)
        }
    }

    /**
     * Logging out forgets the driver's tokens, the stored one too; the session then asks the driver
     * to sign in again.
     */
    override fun logoutAccount(): Task = CallableAction(Callable {
        val session = app.sessionManager
        session.clearSession()
        session.tokenStore.preferences.edit().remove(TokenStore.ACCESS_TOKEN_TAG).apply()
        session.dispatchState(ConnectionState.AlreadyRegistered)
    }, 2)

    /** The driver has one profile here (the first one is used), so there is none to switch to. */

    override fun switchProfile(): Task? = null

    companion object {
        /** The id the sign-in status page's controller is registered under. */
        const val SIGN_IN_STATUS_ID = 1

        /** The id of the sign-in page's controller, and of the code page's after it. */
        const val SIGN_IN_ID = 2
        const val SIGN_IN_CODE_ID = 3

        /** The id the work screen's presenter is registered under. */
        const val MAIN_ID = 4
    }
}
