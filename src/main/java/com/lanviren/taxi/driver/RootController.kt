package com.lanviren.taxi.driver

import android.app.Activity
import animation.EnterAnimation
import app.action.CallableAction
import app.animation.ActionConsumer
import app.chat.OrderScreen
import app.deeplink.DeepLinkInterceptor
import app.holder.MultiHolder
import app.inject.PageService
import app.navigation.NavigationInfo
import app.notification.Notification
import app.order3.DeepLinkDependencies
import app.payment4.SwitchFunction
import app.routing.ScreenFactory
import app.sdk.core.LinkResolver
import com.google.android.gms.internal.mlkit_vision_face_bundled.pe_2
import routes.RouteFactory
import screens.ChooserFactory
import app.driver.online.AcceptedOfferHandler
import app.format.CardFormatter
import app.modal.ModalCallback
import app.order3.DriverMainPresenter
import app.api.Profile
import app.api.ProfilesAndCompanies
import app.session3.ConnectionState
import ey.SelectProfilePresenter
import app.signin.SignInStatusController
import app.storage.TokenStore
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.SelectItemActivity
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
            // A connection kept from before (the app's pages closed) sends no state again.
            app.sessionManager.currentState?.let { status.applyConnectionState(it) }
            app.controllerManager().register(SIGN_IN_STATUS_ID, status)
            app.addConnectionListener(ConnectionListener(status, 3))
            app.activityNavigator.showSignInStatusPage(SIGN_IN_STATUS_ID, EnterAnimation.DEFAULT_SYSTEM)
        }
        app.connect()
        // Started again while signed in (its pages were closed, the connection kept): no new
        // sign-in comes, so the driver goes on from here.
        if (app.sessionManager.currentState == ConnectionState.SignedIn) {
            onSignedIn()
        }
    }

    /**
     * Opens the work screen for the signed-in driver: its presenter (DriverMainPresenter) is made
     * and registered under MAIN_ID, and DriverMainActivity opens for it. A main page already open
     * is kept, a stopped one (the app in the background) too.
     */
    fun showMainPage() {
        if (app.foregroundActivities.alive.any { it is DriverMainActivity }) {
            return
        }
        // The presenter of a work screen the system closed (the app swiped away while its service
        // runs) stops first, so that it opens no page twice with the new one.
        (app.controllerManager().controller(MAIN_ID) as? DriverMainPresenter)?.run {
            if (started) onStop()
            onDestroy()
        }
        app.controllerManager().register(MAIN_ID, DriverMainPresenter(deps.Dependencies(app.appComponent())))
        app.activityNavigator.show(DriverMainActivity::class.java, MAIN_ID, EnterAnimation.DEFAULT_SYSTEM)
        mainPageShown = true
        pendingLink?.let { link ->
            pendingLink = null
            openLink(link)
        }
    }

    /** The work screen has been opened: the pages a link names open over it. */
    var mainPageShown = false
        private set

    /** A link the app was opened with before the driver was on the work screen. */
    private var pendingLink: String? = null

    /**
     * Opens the page a link of the app names: DriverNavigation's navigate URL with the navigation
     * info in its query (NAVIGATION_INFO_TYPE and its keys, as WalletNavigator writes them). A saved
     * page is the link kept under short_link_tag (DeepLinkInterceptor kind 3); the notification
     * centre opens, and the notification of its id over it (found by DeepLinkInterceptor kind 1);
     * the wallet opens its page. The pages open over the work screen, so a link that comes before
     * the driver is there waits for it. A link the app does not know is logged and ignored.
     */
    fun openLink(link: String) {
        if (!mainPageShown) {
            pendingLink = link
            return
        }
        val base = app.navigation.buildNavigateUrl()
        if (base.isEmpty() || !link.startsWith(base)) {
            log.warn("Unknown link {}", link)
            return
        }
        val links = DeepLinkDependencies(null, base)
        links.settingsStore = settings.SettingsStore(app.preferences!!)
        links.linkResolver = LinkResolver(app.appComponent().graph.pageServiceProvider.get() as PageService)
        val saved = DeepLinkInterceptor(links, 3).apply_2(NavigationInfo(pe_2.b(link))) as m60.m
        saved.subscribe(p60.f_2<Any?> { info -> navigate(info as NavigationInfo, links) })
    }

    private fun navigate(info: NavigationInfo, links: DeepLinkDependencies) {
        val launcher = app.pageLauncher
        when {
            SwitchFunction(14).test(info) -> {
                launcher.open(this, RouteFactory(null, null, 0), null)
                val id = SwitchFunction(16).apply_2(info) as String? ?: return
                // The notification of the id: the one kept, else the server's page for it.
                (DeepLinkInterceptor(links, 1).apply_2(id) as m60.t_2<*>).k(p60.f_2<Any?> { notification ->
                    launcher.open(this, ChooserFactory(MultiHolder(app.appComponent(), null, null, 0), notification as Notification, 2), null)
                }, p60.f_2<Any?> { error -> log.warn("No notification {} for the link: {}", id, error) })
            }
            SwitchFunction(0).test(info) -> launcher.open(this, ScreenFactory(null, WALLET_SCREEN), null)
            else -> log.warn("Unknown link {}", info)
        }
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

    /**
     * A signed-in account with no profile, where public sign-up is allowed: the driver registers. A
     * registration under way (signed in again after a reconnect) keeps its page, as the work screen does.
     */
    override fun openRegistration() {
        val pages = app.controllerManager()
        if (pages.controller(RegistrationFlow.USER_INFO_ID) != null || pages.controller(RegistrationFlow.DOCUMENTS_ID) != null) {
            return
        }
        RegistrationFlow(app).start()
    }

    /**
     * The session has signed in: an account with several profiles lets the driver pick one (until
     * one is picked); one with a profile goes on to the work screen; one with none registers where
     * public sign-up is allowed, else the status page says it is not.
     */
    fun onSignedIn() {
        val answer = app.sessionManager.profile
        when {
            answer != null && answer.profileCount() > 1 && app.sessionManager.ownerToken == null -> selectProfile(answer)
            answer != null && answer.profileCount() > 0 -> showMainPage()
            answer != null && answer.publicSignUp == true -> openRegistration()
            else -> app.sessionManager.dispatchState(ConnectionState.PublicRegistrationIsNotAllowed)
        }
    }

    /**
     * Opens the page where the driver picks one of the account's profiles (SelectItemActivity, for
     * ey.SelectProfilePresenter, through presentation.callbacks.ActionConsumer SHOW_SELECT_PROFILE).
     * The session signs in again with the profile picked. A picker open (signed in again after a
     * reconnect) is kept, as the work screen is.
     */
    private fun selectProfile(answer: ProfilesAndCompanies) {
        if (app.foregroundActivities.alive.any { it is SelectItemActivity && !it.isFinishing }) {
            return
        }
        val picker = SelectProfilePresenter(SelectProfilePresenter.Host(EnterAnimation.RIGHT_TO_LEFT), app.activityNavigator, log)
        @Suppress("UNCHECKED_CAST")
        picker.profiles = answer.profiles as List<Profile>
        picker.onSelected = java.util.function.Consumer { profile ->
            val session = app.sessionManager
            // guess: the profile signed in with goes to the server as the request's owner token.
            session.ownerToken = profile.id
            session.signIn()
        }
        val id = app.controllerManager().newId()
        app.controllerManager().register(id, picker)
        presentation.callbacks.ActionConsumer(picker, SHOW_SELECT_PROFILE).accept(id)
    }

    /**
     * Logging out forgets the driver's tokens, the stored one too, and the driver's pre-orders; the
     * session then asks the driver to sign in again, and links and offer taps wait for the work screen again.
     */
    override fun logoutAccount(): Task = CallableAction(Callable {
        mainPageShown = false
        OrderScreensGraph.forgetPreorders((app.appComponent().offerRepository.get() as AcceptedOfferHandler).source)
        val session = app.sessionManager
        session.clearSession()
        session.tokenStore.preferences.edit().remove(TokenStore.ACCESS_TOKEN_TAG).apply()
        session.dispatchState(ConnectionState.AlreadyRegistered)
    }, 2)

    /**
     * Switching profile forgets the profile the driver signed in with and signs in again: an
     * account with several profiles lets the driver pick another (onSignedIn).
     */
    // The status page offers it for a profile moved to another app (ProfileAccessDenied with
    // MIGRATED, or RedirectToAnotherApp: SignInStatusController.java:297-299); nothing in the tree
    // dispatches those states yet.
    override fun switchProfile(): Task = CallableAction(Callable {
        val session = app.sessionManager
        session.ownerToken = null
        session.signIn()
    }, 2)

    companion object {
        /** The id the sign-in status page's controller is registered under. */
        const val SIGN_IN_STATUS_ID = 1

        /** The id of the sign-in page's controller, and of the code page's after it. */
        const val SIGN_IN_ID = 2
        const val SIGN_IN_CODE_ID = 3

        /** The id the work screen's presenter is registered under. */
        const val MAIN_ID = 4

        /** The wallet's page among ScreenFactory's numbers (as the side menu's wallet item asks for it). */
        private const val WALLET_SCREEN = 11

        /** presentation.callbacks.ActionConsumer's kind that opens the profile picker. */
        private const val SHOW_SELECT_PROFILE = 2
    }
}
