package com.lanviren.taxi.driver

import account.AccountRepository
import animation.EnterAnimation
import app.format.CardFormatter
import app.order3.UserInfoPresenter
import app.providers.Provider2
import app.screen.PresenterScreen
import flowsdi.FlowComponent
import model.Region
import model.UserProfile
import network.ApiClient
import network.ServerProfileApi
import presentation.callbacks.ActionConsumer
import regions.RegionProvider
import resources.StringsProvider
import verification.VerificationService

/**
 * The registration of a new driver: an account with no profile yet, where public sign-up is
 * allowed. Each page is run by its presenter, registered under its own controller id; when the
 * driver has completed a page (its presenter closes), the page goes. What a page saves goes to the
 * server as the driver enters it. The user info page is the one joined so far.
 */
class RegistrationFlow(private val app: DriverApp) {

    private val log: CardFormatter = CardFormatter.forClass(RegistrationFlow::class.java)

    /** The driver's region, once picked. */
    @Volatile
    var region: Region? = null

    fun start() {
        bindAccountParts()
        openUserInfo()
    }

    /**
     * The parts of the app graph the registration pages take their services from, where the app
     * has not bound them yet: the driver's account (saved through the server), the region, the
     * flows the pages start, the verification of a changed contact, the pages' texts and the main
     * thread's scheduler. The phone codes are the app's (DriverApp.buildGraph). The profile hub's
     * user info page takes the same parts (PageLauncher).
     */
    fun bindAccountParts() {
        val component = app.appComponent()
        if (component.accountRepositoryProvider == null) {
            val accounts = AccountRepository(ApiClient(ServerProfileApi(app.orderManager)))
            component.accountRepositoryProvider = Provider2 { accounts }
        }
        if (component.regionProviderProvider == null) {
            val regions = RegionProvider { region }
            component.regionProviderProvider = Provider2 { regions }
        }
        if (component.flows == null) {
            // No screen launcher is in the app graph yet: the flows (country-code picker, help) can't open.
            component.flows = FlowComponent(component, null)
        }
        val core = component.core
        if (core.verificationServiceProvider == null) {
            val verification = VerificationService(component, null)
            core.verificationServiceProvider = Provider2 { verification }
        }
        if (core.screenTextsProvider == null) {
            val rideState = deps.Dependencies(component).stateHolder
            val texts = StringsProvider { rideState.settings }
            core.screenTextsProvider = Provider2 { texts }
        }
        if (core.schedulerProvider == null) {
            core.schedulerProvider = Provider2 { component.mainScheduler() }
        }
    }

    /** The driver's name, email and emergency phone (UserInfoActivity, opened by its flow step). */
    private fun openUserInfo() {
        val presenter = UserInfoPresenter(app.appComponent(), UserProfile(), true, true, false, EnterAnimation.RIGHT_TO_LEFT, false)
        val opener = presentation.callbacks.UserInfoPresenter(
            presentation.callbacks.UserInfoPresenter.Host(false,
                presentation.callbacks.UserInfoPresenter.Navigation(app.preferences!!), EnterAnimation.RIGHT_TO_LEFT),
            app.activityNavigator, log)
        open(USER_INFO_ID, presenter) { ActionConsumer(opener, SHOW_USER_INFO).accept(USER_INFO_ID) }
    }

    /**
     * Registers presenter under id and opens its page; when the presenter closes, its page goes.
     * The pages after the user info page are not joined to the flow yet.
     */
    private fun open(id: Int, presenter: PresenterScreen, openPage: () -> Unit) {
        app.controllerManager().register(id, presenter)
        presenter.disposables.add(presenter.closed.subscribe(p60.f_2<Any?> { closed ->
            if (closed == true) {
                app.activityNavigator.activityStack
                    .filter { (it as? app.views.BaseModalActivity)?.controller?.controllerId == id }
                    .forEach { it.finish() }
                app.controllerManager().unregister(id)
            }
        }))
        openPage()
    }

    companion object {
        /** The controller ids of the registration pages. */
        const val USER_INFO_ID = 11

        /** presentation.callbacks.ActionConsumer's kind that opens the user info page. */
        private const val SHOW_USER_INFO = 4
    }
}
