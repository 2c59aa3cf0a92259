package com.lanviren.taxi.driver

import app.factory.ScreenContext
import app.order3.WalletTopUpPresenter as AmountPresenter
import repositories.AccountRepository as WalletAccounts
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import animation.EnterAnimation
import app.chat.ArgBiFunction
import app.chat.CardsPresenter
import app.chat.CountryCodePresenter
import app.chat.TopUpMethodsPresenter
import app.api.ApiCurrency
import app.driver.factory.ComponentFactory
import app.payments.PaymentSelection
import app.suppliers.PaymentSupplier
import com.lanviren.taxi.android.presentation.view.TopUpActivity
import topup.PaymentParams
import trips.WalletData
import app.screen.PresenterScreen
import app.chat.ChatSendPresenter
import app.presenter.Presenter
import app.chat.ChatPresenter
import app.messaging.ChatActions
import com.lanviren.taxi.android.presentation.view.ChatActivity
import app.chat.SwitchablePresenter
import app.chat.ThemeSettingsController
import app.order3.UserInfoPresenter
import app.profile.ProfileMenuPresenter
import app.di.AppComponent
import app.factory.ScreenSupplier
import app.format.CardFormatter
import app.launcher.ScreenLauncher
import app.modal.ModalCallback
import app.order3.CheckoutScreen
import app.order3.ChannelSettingsPresenter
import app.order3.JobListPresenter
import app.order3.PreorderFragment
import app.order3.RadiusSettingsFragment
import app.order3.RestrictionsScreen
import app.order3.LocationPolicyScreen
import app.flow.FlowAction
import app.order3.TimeZoneScreen
import app.order3.OrderState
import app.order3.TransactionsScreen
import app.chat.TransactionScreenController
import app.ui.menu.MenuAction
import com.lanviren.taxi.android.presentation.view.TransactionsActivity
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity
import app.order3.PhoneSearchScreen
import app.order3.PaymentViewModel
import app.routing.ScreenFactory
import app.ui.actions.WalletAction
import com.lanviren.taxi.android.presentation.view.DriverGetInTouchActivity
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity
import com.lanviren.taxi.android.presentation.view.DriverProfileActivity
import com.lanviren.taxi.android.presentation.view.UserInfoActivity
import com.lanviren.taxi.android.presentation.view.DriverSettingsActivity
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity
import com.lanviren.taxi.android.presentation.view.NotificationsActivity
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity
import com.lanviren.taxi.android.presentation.view.Card3DSecureActivity
import app.chat.LinkPresenter
import com.lanviren.taxi.driver.view.DriverDriveMeHomeActivity
import com.lanviren.taxi.driver.view.DriverLadderActivity
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity
import app.factory.MultiSupplier
import app.factory.PageSupplier
import app.model.Destination
import app.pix.PixDetailsPresenter
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity
import app.order3.SendCreditScreen
import model.PhoneQuery
import java.util.function.Function
import java.util.function.Supplier
import routes.RouteFactory
import routes.SimpleRouteFactory
import app.holder.MultiHolder
import screens.ContentViewFactory
import app.factory.RouteSupplier
import app.offer.OfferLaterFragment
import app.offer.OrderPresenter
import app.offers.VelroNia
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity

/**
 * The launcher of the work screen's router (app.launcher.ScreenLauncher): what the work screen and
 * its side menu ask for is carried out here. A page of a kind (a ScreenFactory's number, a route)
 * opens its activity for the page's presenter, registered under a new controller id; the
 * notification permission asked for while going online is answered from what the app holds.
 */
class PageLauncher(private val app: DriverApp) : ScreenLauncher {

    private val log: CardFormatter = CardFormatter.forClass(PageLauncher::class.java)

    /** A page: its activity and the presenter that runs it (null while the tree makes none for it). */
    class Page(@JvmField val activity: Class<*>, @JvmField val presenter: Function<AppComponent, ModalCallback>?)

    /** The pages of ScreenFactory's numbers, as the work screen's actions and the side menu's items name them. */
    @JvmField
    val screens = hashMapOf(
        5 to Page(DriverRecentJobsActivity::class.java, Function { component -> JobListPresenter(component) }),
        // The settings page lists the app's look (ThemeSettingsController kind 0: the night mode).
        6 to Page(DriverSettingsActivity::class.java, Function { component -> ThemeSettingsController(component, 0) }),
        8 to Page(DriverScheduledJobsActivity::class.java, Function { component -> PreorderFragment(component) }),
        // The profile hub: a button for each of the driver's profile pages; its user info page takes
        // the account parts the registration binds.
        9 to Page(DriverProfileActivity::class.java, Function { component ->
            RegistrationFlow(app).bindAccountParts()
            ProfileMenuPresenter(component)
        }),
        // Drive me home: the page's presenter follows the drive-me-home state and turns it on or off.
        10 to Page(DriverDriveMeHomeActivity::class.java, Function { component -> ChannelSettingsPresenter(component) }),
        11 to Page(DriverCreditInfoActivity::class.java, Function { component -> CheckoutScreen(component, null) }),
        // The device's time off the server's: the time page, which checks again when the driver asks.
        12 to Page(DriverSyncTimeActivity::class.java, Function { component -> TimeZoneScreen(component) }),
        // The working radius: the map's radius button; the driver steps it and saves it with the driver's settings.
        13 to Page(DriverWorkingRadiusActivity::class.java, Function { component -> RadiusSettingsFragment(component) }),
        14 to Page(DriverLadderActivity::class.java, null),
    )

    /** The side menu's routes: notifications (RouteFactory 0) and feedback (SimpleRouteFactory 0). */
    @JvmField
    val notifications = Page(NotificationsActivity::class.java, Function { component ->
        // As ChooserFactory makes the list: its changes go to the page as ConfirmChange (ArgBiFunction 7).
        CardsPresenter(component).apply {
            mapper = ArgBiFunction(7)
            injectDependencies()
        }
    })

    /**
     * The feedback topics (ContentViewFactory 0: ThemeSettingsController kind 1, the topics the
     * app graph's items give); a topic tapped opens its message page (ComponentFactory 18).
     */
    @JvmField
    val feedback = Page(DriverGetInTouchActivity::class.java, Function { component ->
        ContentViewFactory(MultiHolder(component, null, null, 0), 0).get() as ModalCallback
    })

    /** The pages the wallet's actions open (what its session asks for, SessionManager.pages). */
    @JvmField
    val walletPages = hashMapOf<Any, Page>(
        WalletAction.TRANSFER to Page(DriverRecipientSearchActivity::class.java, Function { component -> PhoneSearchScreen(component) }),
    )

    /** Opens url in the web browser page (ComponentFactory 15) for owner. */
    fun openWebPage(owner: Any?, url: Any?) {
        open(owner, ComponentFactory(15, MultiHolder(app.appComponent(), null, null, 0), url), null)
    }

    override fun open(owner: Any?, screen: Supplier<*>, onResult: Any?): m60.h_2<*> {
        val request = screen.get()
        // A card check (MultiSupplier 5, the top-up's open3dsChallenge: the provider's redirect url and the
        // payment's events): the 3-D Secure page, run by the link presenter for the url, which gives
        // itself back once closed.
        if (request is MultiSupplier && request.kind == 5) {
            return openForResult(Card3DSecureActivity::class.java, LinkPresenter(app.appComponent(), request.first as String, null, request.second as reactive.Completable), onResult)
        }
        val page = when (request) {
            is ScreenSupplier -> {
                if (request.kind == NOTIFICATION_PERMISSION) {
                    // The permission's answer, as the caller reads it (an OrderState carrying it).
                    val answer = OrderState()
                    answer.value = notificationsAllowed()
                    // Not allowed: the system asks the driver; the answer is what the app holds now.
                    val activity = app.activityNavigator.activity
                    if (answer.value != true && activity != null) {
                        androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION)
                    }
                    return m60.h_2.m(if (onResult is Function<*, *>) (onResult as Function<Any?, Any?>).apply(answer) else answer)
                }
                null
            }
            // The wallet menu's transaction history, and a transaction tapped in it (ComponentFactory 4).
            MenuAction.TRANSACTION_HISTORY -> Page(TransactionsActivity::class.java, Function { component -> TransactionsScreen(component) })
            is TransactionScreenController -> Page(TransactionDetailsActivity::class.java, Function { _ -> request.apply { injectDependencies() } })
            is ScreenFactory -> screens[request.screen]
            is RouteFactory -> if (request.route == 0) notifications else null
            // A notification the list opens (ChooserFactory): its details page, run by the presenter made for it.
            is CardsPresenter -> when (request.mode) {
                0 -> Page(NotificationDetailsActivity::class.java, Function { _ -> request.apply { injectDependencies() } })
                // The saved cards (ListViewSupplier 2: a card top-up with no card linked), which gives itself back once closed.
                2 -> return openForResult(CreditCardsActivity::class.java, request, onResult)
                else -> null
            }
            is SimpleRouteFactory -> if (request.route == 0) feedback else null
            // The top-up methods to pick from (MappingFunction 14): the methods page, which gives the one picked.
            is TopUpMethodsPresenter -> return openForResult(SelectTopUpMethodActivity::class.java, request, onResult)
            // The presenters ComponentFactory builds: a web page (kind 2, a link), an image (kind 1), a message.
            is SwitchablePresenter -> when (request.kind) {
                2 -> Page(WebBrowserActivity::class.java, Function { _ -> request })
                1 -> Page(ViewImageActivity::class.java, Function { _ -> request })
                else -> null
            }
            // A feedback topic's message page gives its presenter back once it closes (done when its
            // message was sent and the driver confirmed it).
            is ChatSendPresenter -> return openForResult(FeedbackDetailsActivity::class.java, request, onResult)
            // The chat of a trip's order with its customer (the trip page's message button, kind 2):
            // the chat page, run by the order's chat presenter.
            is ChatActions -> if (request.kind == 2) {
                Page(ChatActivity::class.java, Function { component -> ChatPresenter(component, request.order.info.orderId, null) })
            } else null
            // The user info page the profile hub opens, run by the presenter made for it.
            is UserInfoPresenter -> Page(UserInfoActivity::class.java, Function { _ -> request })
            // The work profile page the profile hub opens, run by its form presenter.
            is app.order3.AccountEditPresenter -> Page(com.lanviren.taxi.driver.view.DriverWorkProfileActivity::class.java, Function { _ -> request })
            is WalletAction -> walletPages[request]
            // A recipient the credit transfer's search picked (MultiSupplier 1): the send-credit page, which gives itself back once closed.
            is MultiSupplier -> if (request.kind == 1) return openForResult(DriverSendCreditActivity::class.java, SendCreditScreen(app.appComponent(), request.first as PhoneQuery), onResult) else null
            // The checkout's payment step (PaymentSupplier 7, a top-up's step 9): the top-up page, run by the
            // wallet's top-up presenter (ComponentFactory 7) for the selection's wallet, currency and method.
            // First the amount page: app/order3/WalletTopUpPresenter, for the selection's method and
            // currency, topping up the selection's wallet (its methods are the selection's).
            is PaymentSupplier -> if (request.kind == 7) Page(TopUpActivity::class.java, Function { component ->
                val selection = request.selection as PaymentSelection
                // guess: a selection with no destination tops up the wallet's own account (the one its answer gave).
                val wallets = (component.graph.walletComponent.accountInteractor().repository as WalletAccounts).store.items
                val wallet = money.WalletAccount(selection.destination?.value ?: wallets.keys.firstOrNull())
                AmountPresenter(component, topup.TopUpParams(model.TopUpType.valueOf(selection.method.name), selection.currency, wallet, wallet, selection))
                    .apply { injectDependencies() }
            }) else null
            // A Pix top-up whose destination has no Pix account yet (PageSupplier mode 0, step 2): the Pix
            // details page, run by its presenter (its form FormPresenter kind 1), which gives itself back once closed.
            is PageSupplier -> if (request.mode == 0) return openForResult(PixDetailsActivity::class.java,
                PixDetailsPresenter(app.appComponent(), request.destination as Destination), onResult) else null
            // The saved cards page's add button (ListViewSupplier 0): the add-card page, which gives itself back once closed.
            is app.binding.CardFormPresenter -> return openForResult(com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity::class.java, request, onResult)
            // The amount confirmed (the top-up flow's confirmer): the top-up itself, by the wallet's top-up
            // presenter (ComponentFactory 7: WalletData, the selection's wallet, currency and method, and the amount).
            is flows.ConfirmTopUpAction -> Page(TopUpActivity::class.java, Function { component ->
                val selection = request.params.paymentMethods as PaymentSelection
                val currency = ApiCurrency().apply { code = selection.currency?.name }
                // guess: as on the amount page, the wallet's own account while the selection has no destination.
                val params = PaymentParams(selection.destination ?: request.params.primaryAccount?.id?.let { Destination(it) }, request.amount, currency, model.PaymentMethod.valueOf(selection.method.name), selection.options)
                (ComponentFactory(7, ScreenContext(component, this), WalletData(params, null, null)).get() as PresenterScreen).apply { injectDependencies() }
            })
            // A changed contact's code check (verification.VerificationService): the code page, which gives itself back once closed.
            is app.chat.VerificationCodePresenter -> return openForResult(com.lanviren.taxi.android.presentation.view.IdentityCodeActivity::class.java, request, onResult)
            // The country-code picker (flows.PickerStep): the region picker page, which gives the code picked.
            is CountryCodePresenter -> return openForResult(RegionPickerActivity::class.java, request, onResult)
            // A pre-order offer the preorders page opens (RouteSupplier): its page, run by the presenter of an offer shown for later.
            is RouteSupplier -> Page(DriverPreorderOfferActivity::class.java, Function { component ->
                OfferLaterFragment(component, request.offer as VelroNia, false)
            })
            // The driver's order the preorders page opens (ViewSupplier): the assigned pre-order's page, run by the order's presenter.
            is OrderPresenter -> Page(DriverAssignedPreorderActivity::class.java, Function { _ -> request })
            // A trip the recent jobs page opens (JobListPresenter's SELECT_TRIP): its details page, run by the order details presenter.
            is app.order3.OrderDetailsPresenter -> Page(com.lanviren.taxi.driver.view.DriverRecentOrderActivity::class.java, Function { _ -> request })
            // A cash or terminal payment that failed (ComponentFactory 1): the report-unpaid page, which gives the driver's comment.
            // A cash payment with change (ExtraCancelFactory 4): the change page, run by the amount screen of the order's payment, which gives whether the change went.
            is screens.ExtraCancelFactory -> if (request.kind == 4) return openForResult(com.lanviren.taxi.driver.view.DriverPaymentChangeActivity::class.java,
                PaymentViewModel(app.appComponent(), request.order), onResult) else null
            is app.order3.TitleScreen -> return openForResult(com.lanviren.taxi.driver.view.DriverReportUnpaidActivity::class.java, request, onResult)
            // A paid top-up (RequestBuilder kind 3, PaymentCallback): the top-up status page, which gives itself back once closed.
            is app.factory.RequestBuilder -> if (request.kind == 3) return openForResult(com.lanviren.taxi.android.presentation.view.TopUpStatusActivity::class.java,
                topupstatus.TopUpStatusPresenter(app.appComponent(), request), onResult) else null
            // Going online while the system restricts the app and no restriction's screen is left to open
            // (ResolveCallback 0, the permission flow's FlowAction 4): the background restrictions page,
            // which gives itself back once closed.
            // guess: not in request mode (in it ScreenController screen 11 keeps both buttons busy).
            is FlowAction -> if (request.kind == 4) return openForResult(com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity::class.java,
                RestrictionsScreen(app.appComponent(), false), onResult) else null
            // An order page missing a location feature asks its screen context for it
            // (AbstractLocationScreen.requestLocationFeatures): the turn-on-location page, run by the
            // location policy screen for what is missing (the page AbstractLocationScreen.findActiveScreen looks for).
            is app.factory.PermissionRequest -> Page(com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity::class.java,
                Function { component -> LocationPolicyScreen(component, request.permissions, request.showSettings) })
            else -> null
        }
        val presenter = page?.presenter
        if (page == null || presenter == null) {
            log.warn("No page opens for {} yet", describe(request))
            return m60.h_2.from(io.reactivex.rxjava3.core.Maybe.empty<Any>())
        }
        val id = app.controllerManager().newId()
        val made = presenter.apply(app.appComponent())
        app.controllerManager().register(id, made)
        // A presenter that closes itself (the time page once the clocks agree) closes its page.
        if (made is PresenterScreen) {
            OrderScreensGraph.closeWith(app, id, made)
            made.host?.opening = made
        }
        app.activityNavigator.show(page.activity, id, EnterAnimation.DEFAULT_SYSTEM)
        // The page gives no result back to its opener: it completes when it is closed. A trip's chat
        // goes with the trip page that opened it (whose controller holds it until it is gone).
        val result = io.reactivex.rxjava3.core.Maybe.never<Any>()
        return m60.h_2.from(if (request is ChatActions && made is PresenterScreen) result.doOnDispose { if (made.closed.G() != true) made.close() } else result)
    }

    /**
     * Opens the page for presenter. When the presenter closes, its page goes and the Maybe gives
     * what onResult (a Function) makes of the closed presenter; it is empty when that is null. The
     * opener gone (a payment page closed by the server), the presenter closes with its page.
     */
    private fun openForResult(activity: Class<*>, presenter: PresenterScreen, onResult: Any?): m60.h_2<*> {
        presenter.injectDependencies()
        val id = app.controllerManager().newId()
        app.controllerManager().register(id, presenter)
        val result = presenter.closed.rx().filter { it == true }.firstElement().flatMap { _ ->
            io.reactivex.rxjava3.core.Maybe.fromCallable { (onResult as Function<Any?, Any?>).apply(presenter) }
        }.doOnDispose { if (presenter.closed.G() != true) presenter.close() }
        OrderScreensGraph.closeWith(app, id, presenter)
        app.activityNavigator.show(activity, id, EnterAnimation.DEFAULT_SYSTEM)
        return m60.h_2.from(result)
    }

    /** openForResult for a presenter of the simple pages (app.presenter.Presenter): its page finishes once it closes. */
    private fun openForResult(activity: Class<*>, presenter: Presenter, onResult: Any?): m60.h_2<*> {
        val id = app.controllerManager().newId()
        app.controllerManager().register(id, presenter)
        val closing = presenter.closed.rx().filter { it == true }.firstElement()
        closing.subscribe { _ ->
            app.activityNavigator.activityStack.filter { it.intent.getIntExtra("controller_id", -1) == id }.forEach { it.finish() }
            app.controllerManager().unregister(id)
        }
        app.activityNavigator.show(activity, id, EnterAnimation.DEFAULT_SYSTEM)
        return m60.h_2.from(closing.flatMap { _ ->
            io.reactivex.rxjava3.core.Maybe.fromCallable { (onResult as Function<Any?, Any?>).apply(presenter) }
        })
    }

    private fun notificationsAllowed(): Boolean = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    private fun describe(request: Any?): String = when (request) {
        is ScreenFactory -> "screen " + request.screen
        is ScreenSupplier -> "screen supplier " + request.kind
        is RouteFactory -> "route " + request.route
        is SimpleRouteFactory -> "route " + request.route
        else -> request.toString()
    }

    private companion object {
        /** The ScreenSupplier kind of the notification permission going online asks for (LocationStarter). */
        const val NOTIFICATION_PERMISSION = 24
    }
}
