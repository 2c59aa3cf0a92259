/*
 * Drives the wallet top-up screen from confirmation to a payment result. injectDependencies must
 * run before onStart or any event, since it sets the flow, the repositories, the screen context,
 * and the order and wallet suppliers on the payment flow. The attempt event (ordinal 2) or the CVV
 * event (ordinal 1) calls startCardTopUp, which asks for a CVV when the stored card needs one and
 * then builds and subscribes a single chain of prepare, charge and result steps. onPaymentResult
 * maps a payment snapshot, by status and method, to an immediate result, an error or a follow-up
 * screen (mobile money charge, Pix or Fawry code, redirect or 3DS page). GoPay and Dana wait
 * instead on resultSubject, which handleEvent completes on event ordinals 3 and 4.
 */
package app.chat;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;
import com.lanviren.taxi.driver.DriverApp;

import express.libya.driver.R;

import app.analytics.Analytics;
import balance.BalanceService;
import browser.DeviceInfo;
import callables.ParamsCallable;
import api.CardInfo;
import cardpayment.ThreeDsPaymentResult;
import clicks.ClickHandlers;
import converters.ResponseMappers;
import core.CoreComponent;
import dana.DanaPaymentResult;
import app.di.AppComponent;
import app.bus.TypedEvent;
import app.bus.Event;
import fawry.FawryPaymentResult;
import functions.PaymentResultFunctions;
import gopay.GoPayPaymentResult;
import app.misc.MultiHandler;
import app.launcher.ScreenLauncher;
import mobilemoney.MobileMoneyPaymentResult;
import mobilemoney.OrangeMoneyPaymentResult;
import model.Balance;
import app.model.Destination;
import payment.CardOrderItem;
import payment.OrderSnapshot;
import paymentevents.PaymentEventsClient;
import paymentscreens.ChargeRequest;
import app.factory.MultiSupplier;
import app.factory.ScreenContext;
import paymentsteps.ScreenResultHandler;
import pix.PixPaymentResult;
import screens.PaymentMethodFactory;
import app.screen.PresenterScreen;
import protocol.DestinationFilter;
import protocol.DestinationQuery;
import model.PaymentMethod;
import model.PaymentStatus;
import rahal.RahalPaymentResult;
import repositories.PaymentRepository;
import repositories.WalletRepository;
import settings.Settings;
import app.money.StringTrimmer;
import texts.TextProvider;
import topup.PaymentParams;
import app.driver.flow.BaseController;
import app.command.PaymentEvent;
import app.event.CvvDialogEvent;
import app.event.ThreeDsFocusEvent;
import views.ScreenView;
import walletdata.DestinationMatcher;
import app.dispatch6.PaymentFlow;
import app.dispatch6.PaymentMethodRepository;
import app.dispatch6.ResultMapper;
import app.order3.DispatchingListener;
import widgets.TopUpWidgets;
import zaincash.ZainCashPaymentResult;

public final class WalletTopUpPresenter extends PresenterScreen {

    public final PaymentParams paymentParams;
    public final Balance balance;
    public final CardOrderItem cardOrder;

    /**
     * These are set only by injectDependencies and are null before it runs.
     */
    public PaymentFlow paymentFlow;
    public PaymentMethodRepository paymentMethodRepository;
    public ScreenContext screenContext;
    public DeviceInfo deviceInfo;
    public MultiHandler multiHandler;
    /** The values kept by key in the app's preferences, such as the last top-up's order id. */
    public storage.SettingsStore stateHolder;
    /**
     * onStart enables confirm only while this is false.
     */
    public boolean isProcessing;
    /**
     * Stays null until set; the exit event (ordinal 0) sets it to FALSE.
     */
    public Boolean lastSuccess;

    /**
     * onPaymentResult returns this for GoPay and Dana dialogs, and handleEvent completes it on
     * event ordinals 3 and 4, which ends those flows.
     */
    public final m70.f_2 resultSubject = new m70.f_2();

    /** Sends the top-up requests (set in injectDependencies). */
    public topup.TopUpRepository topUpRepository;
    /**
     * The driver's provider accounts a mobile money or e-wallet top-up is paid from.
     */
    // guess: nothing in the graph holds them yet, so the list starts empty.
    public final topup.TopUpProviders providerAccounts = new topup.TopUpProviders(new providers.ProviderAccounts());

    /** The chosen method and the provider accounts (DispatchingListener kind 5). */
    public final topup.TopUpSettings getPaymentSettings() {
        return new topup.TopUpSettings(paymentParams.method, providerAccounts);
    }

    /** The wallet topped up, with its amount and currency. */
    public final PaymentParams getAccount() {
        return paymentParams;
    }

    /** The stored card the top-up is paid with; null when none was chosen. */
    public final CardOrderItem getPaymentSource() {
        return cardOrder;
    }

    public WalletTopUpPresenter(final AppComponent appComponent, final PaymentParams paymentParams, final CardOrderItem cardOrder, final Balance balance) {
        super(appComponent);
        this.paymentParams = paymentParams;
        this.cardOrder = cardOrder;
        this.balance = balance;
        argFactory = new ArgBiFunction(12);
    }

    /** The top-up screen for the wallet the screen factory is given (ComponentFactory 7). */
    public WalletTopUpPresenter(final AppComponent appComponent, final trips.WalletData wallet) {
        this(appComponent, wallet.paymentParams, wallet.cardOrder, wallet.balance);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Posted before subscribing, so the confirm button reflects isProcessing as soon as the
        // screen starts.
        post(PaymentEvent.ENABLE_CONFIRM, !isProcessing);
        // The subscription is kept in disposables, and the top-up state for these params, balance
        // and card reaches PaymentCallback kind 0.
        disposables.d(new n60.c_2[] {paymentMethodRepository.observeTopUpState(paymentParams, balance, cardOrder)
                .k(new PaymentCallback(this, 0), r60.f_2.f)});
    }

    public final m60.h_2 fetchSessionStatus(final Destination destination) {
        // onPaymentResult calls this for Stripe Apple Pay at status ordinal 4. Instead of the
        // snapshot, the result comes from the wallet balance service's payment updates, joined
        // with DestinationMatcher kind 3 for this destination and mapped by ResponseMappers kind
        // 20.
        final m70.b_2 paymentUpdates = ((WalletRepository) paymentFlow.source).balanceService.paymentUpdates;
        final m60.m matchingUpdates = app.payment3.q_2.e(new z60.c_2(paymentUpdates, new DestinationMatcher(destination, 3), 5));
        return app.payment3.q_2.e(new z60.d0_2(matchingUpdates, new ResponseMappers(20), 3)).j();
    }

    public final m60.h_2 onPaymentResult(final OrderSnapshot snapshot, final PaymentMethod method) {
        // GoPay and Dana return the shared resultSubject once the dialog for their deeplink is
        // posted. A REJECTED status or a null deeplink skips the dialog and continues to the
        // status switch below.
        if (method == PaymentMethod.BY_GOPAY) {
            final GoPayPaymentResult gopaySnapshot = (GoPayPaymentResult) snapshot;
            if (snapshot.paymentType != PaymentStatus.REJECTED && gopaySnapshot.deeplink != null) {
                post(PaymentEvent.SHOW_GOPAY_DIALOG, gopaySnapshot.deeplink);
                return resultSubject;
            }
        } else if (method == PaymentMethod.BY_DANA_E_WALLET) {
            final DanaPaymentResult danaSnapshot = (DanaPaymentResult) snapshot;
            if (snapshot.paymentType != PaymentStatus.REJECTED && danaSnapshot.deeplink != null) {
                post(PaymentEvent.SHOW_DANA_DIALOG, danaSnapshot.deeplink);
                return resultSubject;
            }
        }

        final PaymentStatus status = snapshot.paymentType;
        final Destination destination = snapshot.order;

        // Dispatch on the ordinal of the reported payment status
        switch (status.ordinal()) {
            // Ordinal 0 gives the snapshot itself as the result, with no follow-up screen.
            case 0:
                return m60.h_2.j(snapshot);
            case 2:
                // Ordinal 2 becomes a PaymentException carrying the snapshot's text and its
                // details.
                return app.payment3.q_2.d(new x60.f_2(new PaymentException("Top up payment rejected ".concat(String.valueOf(snapshot)), snapshot.details), 2));
            case 4:
                // Only Stripe Apple Pay is handled separately at ordinal 4; every other method
                // continues into the ordinal 7 handling.
                if (method == PaymentMethod.BY_STRIPE_APPLE_PAY) {
                    return app.payment3.q_2.d(new x60.p_2(fetchSessionStatus(destination), new PaymentOrderMapper(this, method, 1), 0));
                }
                // falls through
            case 7: {
                // MTN and M-Pesa open a charge screen with the snapshot's reference; its result
                // goes through PaymentResultFunctions 24 and then PaymentOrderMapper variant 2.
                if (method == PaymentMethod.BY_MTN || method == PaymentMethod.BY_MPESA) {
                    final String reference = ((MobileMoneyPaymentResult) snapshot).reference;
                    final ChargeRequest chargeRequest = new ChargeRequest(4, destination, screenContext, reference, method);
                    final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(this, chargeRequest, new ScreenResultHandler(screenContext, 7));
                    final m60.h_2 mapped = app.payment3.q_2.d(new x60.p_2(launched, new PaymentResultFunctions(24), 0));
                    return app.payment3.q_2.d(new x60.p_2(mapped, new PaymentOrderMapper(this, method, 2), 0));
                }
                if (method == PaymentMethod.BY_PIX) {
                    final String qrCode = ((PixPaymentResult) snapshot).qrCode;
                    // Besides the snapshot's qrCode, the Pix code screen gets a fresh account
                    // request for the params' amount and config and this balance, mapped by
                    // ResponseMappers 18.
                    final m60.t_2 accountRequest = paymentFlow.requestPixAccount(paymentParams.amount, paymentParams.paymentConfig, balance);
                    final m60.t_2 account = app.payment3.q_2.f(new a70.m(accountRequest, new ResponseMappers(18), 1));
                    final PaymentMethodFactory action = new PaymentMethodFactory(screenContext, qrCode, destination, account, 1);
                    final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(this, action, new ScreenResultHandler(screenContext, 8));
                    final m60.h_2 mapped = app.payment3.q_2.d(new x60.p_2(launched, new PaymentResultFunctions(26), 0));
                    return app.payment3.q_2.d(new x60.p_2(mapped, new PaymentOrderMapper(this, method, 3), 0));
                }
                if (method == PaymentMethod.BY_FAWRY) {
                    final String paymentCode = ((FawryPaymentResult) snapshot).paymentCode;
                    // Fawry follows the Pix path with the payment code, ResponseMappers 19,
                    // PaymentMethodFactory mode 0, ScreenResultHandler kind 6 and mapper variant
                    // 4.
                    final m60.t_2 accountRequest = paymentFlow.requestFawryAccount(paymentParams.amount, paymentParams.paymentConfig, balance);
                    final m60.t_2 account = app.payment3.q_2.f(new a70.m(accountRequest, new ResponseMappers(19), 1));
                    final PaymentMethodFactory action = new PaymentMethodFactory(screenContext, paymentCode, destination, account, 0);
                    final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(this, action, new ScreenResultHandler(screenContext, 6));
                    final m60.h_2 mapped = app.payment3.q_2.d(new x60.p_2(launched, new PaymentResultFunctions(23), 0));
                    return app.payment3.q_2.d(new x60.p_2(mapped, new PaymentOrderMapper(this, method, 4), 0));
                }
                // ZainCash, Rahal and Orange Money each read redirectUrl from their own result
                // type, then share open3dsChallenge and PaymentConditionMapper variant 0.
                if (method == PaymentMethod.BY_ZAIN_CASH || method == PaymentMethod.BY_RAHAL || method == PaymentMethod.BY_ORANGE_MONEY) {
                    String redirectUrl;
                    if (method == PaymentMethod.BY_ZAIN_CASH) {
                        redirectUrl = ((ZainCashPaymentResult) snapshot).redirectUrl;
                    } else if (method == PaymentMethod.BY_RAHAL) {
                        redirectUrl = ((RahalPaymentResult) snapshot).redirectUrl;
                    } else {
                        redirectUrl = ((OrangeMoneyPaymentResult) snapshot).redirectUrl;
                    }
                    return app.payment3.q_2.d(new x60.p_2(open3dsChallenge(redirectUrl, destination),
                            new PaymentConditionMapper(this, snapshot, method, 0), 0));
                }
                // Any other method must carry a ThreeDsPaymentResult here, or this cast throws
                // ClassCastException. Its URL goes through the same challenge, with mapper variant
                // 1.
                final String redirectUrl = ((ThreeDsPaymentResult) snapshot).redirectUrl;
                return app.payment3.q_2.d(new x60.p_2(open3dsChallenge(redirectUrl, destination),
                        new PaymentConditionMapper(this, snapshot, method, 1), 0));
            }
            default:
                // Ordinals 1, 3, 5, 6 and any above 7 end here as an IllegalArgumentException
                // naming the status.
                return app.payment3.q_2.d(new x60.f_2(new IllegalArgumentException("Unexpected payment status received on wallet topUp: "
                        .concat(String.valueOf(snapshot.paymentType))), 2));
        }
    }

    public final m60.h_2 open3dsChallenge(final String redirectUrl, final Destination destination) {
        // A URL that StringTrimmer.isNotEmpty rejects never opens a screen; the result wraps an
        // IllegalArgumentException instead.
        if (StringTrimmer.isNotEmpty(redirectUrl)) {
            final PaymentEventsClient eventsClient = paymentMethodRepository.paymentServices.eventApi.client;
            final DestinationFilter filter = new DestinationFilter();
            filter.destination = destination;
            // Payment events filtered to this destination are requested and handed to the
            // MultiSupplier together with the URL. The screen's result is then mapped by
            // PaymentResultFunctions 27.
            final m60.a_2 events = eventsClient.api.paymentEvents(filter);
            final MultiSupplier supplier = new MultiSupplier(screenContext, redirectUrl, events, 5);
            final m60.h_2 launched = ((ScreenLauncher) screenContext.launcher).open(this, supplier, new ScreenResultHandler(screenContext, 9));
            return app.payment3.q_2.d(new x60.p_2(launched, new PaymentResultFunctions(27), 1));
        }
        return app.payment3.q_2.d(new x60.f_2(new IllegalArgumentException("3DS url is empty on wallet topUp."), 2));
    }

    public final void startCardTopUp(final String cvv) {
        // A card with cvvRequired and no CVV stops here and asks the view for one, and the CVV
        // event (ordinal 1) calls back with the entered value. A null payload on that event asks
        // again. With no card, the check is skipped and cvv stays null.
        if (cardOrder != null && ((CardInfo) cardOrder.data).cvvRequired && cvv == null) {
            request(PaymentEvent.REQUEST_CARD_CVV);
            return;
        }
        // The payment is built from a ParamsCallable over paymentParams, with an alternative given
        // to r. That alternative fetches the wallet balance fresh for paymentParams.walletId,
        // checks it with PaymentCallback kind 1, and maps it by ResponseMappers 17 and then
        // ResultMapper 3.
        final m60.h_2 cachedResult = app.payment3.q_2.d(new x60.q_2(new ParamsCallable(paymentParams, 9)));
        final BalanceService balanceService = ((WalletRepository) paymentFlow.source).balanceService;
        final DestinationQuery query = new DestinationQuery();
        query.destination = paymentParams.walletId;
        final m60.t_2 balanceRequest = balanceService.client.service.fetchBalance(query);
        final m60.t_2 checkedBalance = app.payment3.q_2.f(new a70.k_2(balanceRequest, new PaymentCallback(this, 1), 2));
        final m60.h_2 payment = cachedResult.r(app.payment3.q_2.d(new a70.s_2(checkedBalance, new ResponseMappers(17), 0))
                .g(new ResultMapper(paymentParams, 3)));
        // DispatchingListener kind 5 receives this presenter and the CVV, which is null when the
        // card needs none.
        final m60.h_2 charged = app.payment3.q_2.d(new x60.p_2(payment, new DispatchingListener(5, this, cvv), 0));
        final m60.h_2 processed = app.payment3.q_2.d(new x60.p_2(charged, new PaymentCallback(this, 2), 0))
                .f(new PaymentCallback(this, 3));
        // The subscription is kept in disposables, with PaymentCallback 4 and 5 and
        // PaymentFinishRunnable 0 passed to o; PaymentFinishRunnable 1 is attached before that.
        disposables.d(new n60.c_2[] {app.payment3.q_2.d(new g50.c_2(0, processed, new PaymentFinishRunnable(this, 1)))
                .o(new PaymentCallback(this, 4), new PaymentCallback(this, 5), new PaymentFinishRunnable(this, 0))});
    }

    @Override
    public final void handleEvent(final Event event) {
        // Both casts require a ThreeDsFocusEvent whose type is a CvvDialogEvent; ordinals above 4
        // are ignored.
        final TypedEvent eventData = (ThreeDsFocusEvent) event;
        final Enum type = eventData.type;
        final Object payload = eventData.payload;
        // Dispatch on the ordinal of the event type
        switch (((CvvDialogEvent) type).ordinal()) {
            case 0: {
                // The top-up is marked as not succeeded before the screen closes.
                lastSuccess = Boolean.FALSE;
                refresh();
                break;
            }
            case 1: {
                startCardTopUp((String) payload);
                break;
            }
            case 2: {
                Analytics.track("Wallet_CardTopupAttempt");
                startCardTopUp(null);
                break;
            }
            case 3: {
                final String url = (String) payload;
                final DriverApp driverApp = deviceInfo.app;
                // The URL opens through an ACTION_VIEW intent from the app's DriverApp, and oc_2.e
                // is given the CannotOpenUrl text. resultSubject completes afterwards, which ends
                // a waiting GoPay or Dana flow.
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addFlags(268435456);
                oc_2.e(driverApp, intent, R.string.General_Notification_CannotOpenUrl);
                resultSubject.onComplete();
                break;
            }
            case 4: {
                resultSubject.onComplete();
                break;
            }
        }
    }

    @Override
    public final BaseController createView() {
        final ScreenView view = new ScreenView(getRootContext(), 9);
        final TextProvider texts = view.texts();
        final TopUpWidgets widgets = (TopUpWidgets) view.widgets;
        // The back arrow, tint, title, subtitle and confirm action are each set once here, and the
        // confirm button's handler is ClickHandlers kind 12.
        widgets.toolbar.setValue(view.iconProvider.icon("ARROW_LEFT"));
        widgets.toolbar.setTint(view.styles.current().toolbarTint());
        widgets.title.setValue(texts.topUpTitle());
        widgets.subtitle.setValue(texts.topUpSubtitle());
        widgets.confirmButton.setAction(new ClickHandlers(12));
        return view;
    }

    @Override
    public final void injectDependencies() {
        final AppComponent appComponent = component;
        paymentFlow = appComponent.paymentFlow();
        paymentMethodRepository = appComponent.paymentMethodRepository();
        final PaymentRepository paymentRepository = (PaymentRepository) appComponent.paymentRepositoryProvider.get();
        screenContext = appComponent.screens.paymentScreens();
        deviceInfo = (DeviceInfo) appComponent.urlOpenerProvider.get();
        final CoreComponent core = appComponent.core;
        ld_2.a(core.settings());
        final Settings settings = core.settings();
        ld_2.a(settings);
        // multiHandler is built from the same core settings, with kind 11.
        multiHandler = new MultiHandler(settings, 11);
        // The order manager is looked up only when the supplier is called, not while dependencies
        // are injected.
        topUpRepository = new topup.TopUpRepository(() -> ((components.ApplicationComponent) appComponent.repositoryCache.get()).orderManager);
        // The Pix and Fawry codes are asked through the same order manager, for this top-up's wallet.
        paymentFlow.orders = topUpRepository.orders;
        // The supplier reads walletId at each call; because paymentParams is a final field, it
        // always uses this screen's params.
        paymentFlow.wallet = () -> paymentParams.walletId;
        // stateHolder wraps the key-value store taken from the core component's user source.
        stateHolder = new storage.SettingsStore((data.KeyValueStore) appComponent.coreComponent.userSource.get());
    }

    /**
     * Leaves the top-up screen; the result it gives back is lastSuccess (false when the driver
     * backs out).
     */
    public final void refresh() {
        // handleEvent's EXIT (CvvDialogEvent 0) sets lastSuccess to false and calls this: it closes.
        close();
    }
}
