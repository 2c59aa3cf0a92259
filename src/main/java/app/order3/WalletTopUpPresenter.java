/*
 * Drives the wallet top-up screen: inject fills its dependencies, onStart wires the subscriptions,
 * and onEvent reacts to user events. onStart sends the initial view commands, subscribes to
 * account and limits data for the two accounts in params, and then branches on the top-up type. A
 * card top-up observes stored cards, and each other type loads its payment methods. The amount
 * field is set from amount events, and the amount, selectedCard, minAmount and maxAmount fields
 * are read by updateContinueButton, loadFee and the confirm path. onStart uses fields that inject
 * assigns, so inject has to run first.
 */
package app.order3;

import app.analytics.Analytics;
import cardpicker.CardPickerAction;
import cards.Card;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import di.WalletComponent;
import app.bus.Event;
import events.StringProvider;
import app.bus.TypedEvent;
import flowbase.BaseFlow;
import flowcallbacks.FlowCallback;
import flows.ConfirmTopUpAction;
import flows.TopUpFlow;
import functions.AccountFunction;
import interactors.AccountInteractor;
import interactors.ApplePayFunction;
import interactors.DanaFunction;
import interactors.FawryFunction;
import interactors.FeeInteractor;
import interactors.GopayFunction;
import interactors.MobileMoneyFunction;
import interactors.PixFunction;
import interactors.RahalFunction;
import interactors.ZainCashFunction;
import limits.LimitsInteractor;
import app.model.Currency;
import model.PaymentMethodType;
import model.TopUpType;
import app.model.Money;
import money.WalletAccount;
import navigation.Navigator;
import payments.PaymentFlowUseCase;
import payments.PaymentUseCase;
import predicates.ResultPredicate;
import presenter.BasePresenter;
import progress.ProgressRunner;
import render.ScreenRenderer;
import repositories.AccountRepository;
import repositories.ApplePayRepository;
import repositories.CardRepository;
import repositories.DanaRepository;
import repositories.FawryRepository;
import repositories.GopayRepository;
import repositories.MobileMoneyRepository;
import repositories.PixRepository;
import repositories.RahalRepository;
import repositories.ZainCashRepository;
import selection.SelectionFilter;
import storage.AccountStore;
import storage.CardStore;
import topup.PaymentMethodSource;
import topup.TopUpParams;
import app.chat.ScreenConfig;
import topupactions.TopUpAction;
import topupactions.TopUpExtraAction;
import topupevents.TopUpEvent;
import topupevents.TopUpEventType;
import topuprender.TopUpRenderer;
import topupview.TopUpCommand;
import usecases.RepositoryUseCase;

import java.util.ArrayList;
import java.util.Collection;

public final class WalletTopUpPresenter extends BasePresenter {
    /**
     * Passed to fee calculation and confirmation as it stands. For card top-ups, Continue stays
     * disabled while it is null.
     */
    public Card selectedCard;
    /**
     * Starts null because the constructor leaves it unset. The amount event sets it in the params
     * currency, and confirm does nothing while it is still null.
     */
    public Money amount;
    /**
     * Lower bound checked on confirm. A null bound skips that check.
     */
    public Money minAmount;
    /**
     * Upper bound checked on confirm after the lower one. A null bound skips that check.
     */
    public Money maxAmount;
    public RepositoryUseCase cardUseCase;
    public LimitsInteractor limitsInteractor;
    public AccountInteractor accountInteractor;
    public FeeInteractor feeInteractor;
    public PaymentUseCase applePayUseCase;
    public RepositoryUseCase pixUseCase;
    public PaymentUseCase mobileMoneyUseCase;
    public PaymentFlowUseCase gopayUseCase;
    public PaymentUseCase danaUseCase;
    public PaymentFlowUseCase zainCashUseCase;
    public PaymentUseCase rahalUseCase;
    public PaymentFlowUseCase fawryUseCase;
    /**
     * Runs the card picker and the confirmation with progress. inject assigns it.
     */
    public TopUpFlow topUpFlow;
    /**
     * Fixed for the screen. It supplies the currency code, both accounts, the top-up type and the
     * payment-method source that every loader reads.
     */
    public final TopUpParams params;

    public WalletTopUpPresenter(Navigator navigator, TopUpParams params) {
        super(navigator);
        this.params = params;
        // Logs one analytics event for each presenter instance, whatever the top-up type.
        Analytics.logEvent("Wallet_CardTopupChosen");
        screenConfig = new ScreenConfig(13);
    }

    @Override
    public final void onStart() {
        // The base start runs before any command is sent or any subscription is made.
        super.onStart();
        TopUpParams params = this.params;
        Currency currency = l4_2.a(params.currencyCode);
        sendCommand(TopUpCommand.SET_CURRENCY, currency);
        sendCommand(TopUpCommand.SHOW_BACK_AS_CROSS, Boolean.TRUE);
        sendCommand(TopUpCommand.SET_CONTINUE_BUTTON_TEXT, Boolean.FALSE);
        AccountInteractor accountInteractor = this.accountInteractor;
        WalletAccount primaryAccount = params.primaryAccount;
        Currency accountCurrency = l4_2.a(params.currencyCode);
        AccountStore store = ((AccountRepository) accountInteractor.repository).store;
        // The account pipeline starts from the store's update source combined with its current
        // item values.
        m60.m accountUpdates = store.updates.w(store.items.values());
        // Maps results for the primary account in the params currency. The limits pipeline below
        // uses the secondary account.
        AccountFunction accountFunction = new AccountFunction(accountInteractor, primaryAccount, accountCurrency, 13);
        m60.m accountResults = app.payment3.q_2.e(new z60.d0_2(accountUpdates, accountFunction, 3));
        TopUpAction limitsAction = new TopUpAction(this, 19);
        // Account results feed the stage built with TopUpAction 19, and the output of that stage
        // is observed by TopUpAction 20.
        m60.m limits = app.payment3.q_2.e(new z60.d0_2(accountResults, limitsAction, 3));
        TopUpAction limitsConsumer = new TopUpAction(this, 20);
        // One error handler and one completion action are reused by every subscription this method
        // makes.
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        u60.i_2 limitsObserver = new u60.i_2(limitsConsumer, onError);
        limits.d(limitsObserver);
        LimitsInteractor limitsInteractor = this.limitsInteractor;
        WalletAccount secondaryAccount = params.secondaryAccount;
        Currency walletCurrency = l4_2.a(params.currencyCode);
        m60.m walletUpdates = limitsInteractor.observe();
        AccountFunction walletFunction = new AccountFunction(limitsInteractor, secondaryAccount, walletCurrency, 12);
        m60.m walletResults = app.payment3.q_2.e(new z60.d0_2(walletUpdates, walletFunction, 3));
        TopUpAction walletConsumer = new TopUpAction(this, 21);
        u60.i_2 walletObserver = new u60.i_2(walletConsumer, onError);
        walletResults.d(walletObserver);
        // Both observers are handed to disposables together, after both have been subscribed.
        n60.c_2[] subscriptions = {limitsObserver, walletObserver};
        n60.b_2 disposables = this.disposables;
        disposables.d(subscriptions);
        // The type is sent before branching, so every type gets it, including one that matches
        // none of the checks below.
        sendCommand(TopUpCommand.SET_TOP_UP_TYPE, params.topUpType);
        TopUpType topUpType = params.topUpType;
        // Card top-ups return from this branch without loading payment methods. Their list comes
        // from the card store instead.
        if (topUpType == TopUpType.BY_CARD) {
            CardStore cardStore = ((CardRepository) cardUseCase.repository).store;
            m70.h_2 cardChanges = cardStore.changes;
            Collection[] collections = {cardStore.cards.values()};
            m60.m initialCards = m60.m.n(collections);
            m60.m cards;
            // With no stored cards only the live changes are observed
            if (initialCards == app.payment3.q_2.e(z60.y_2.a)) {
                cards = app.payment3.q_2.e(cardChanges);
            } else {
                // When cards are stored, both the stored collection and later changes feed the
                // observer.
                cards = m60.m.f(initialCards, cardChanges);
            }
            TopUpAction cardsConsumer = new TopUpAction(this, 22);
            u60.i_2 cardsObserver = new u60.i_2(cardsConsumer, onError);
            cards.d(cardsObserver);
            // This branch never sends HIDE_CARD, unlike the payment-method branches.
            disposables.d(cardsObserver);
            return;
        }
        TopUpCommand hideCard = TopUpCommand.HIDE_CARD;
        TopUpType nativeApplePay = TopUpType.BY_NATIVE_APPLE_PAY;
        // The two pay types named here share the code after this chain. Every other type is
        // dispatched inside it.
        if (topUpType != nativeApplePay && topUpType != TopUpType.BY_STRIPE_APPLE_PAY) {
            if (topUpType == TopUpType.BY_PIX) {
                loadPix();
                return;
            }
            if (topUpType == TopUpType.BY_MTN) {
                loadMobileMoney(PaymentMethodType.BY_MTN);
                return;
            }
            if (topUpType == TopUpType.BY_MPESA) {
                loadMobileMoney(PaymentMethodType.BY_MPESA);
                return;
            }
            if (topUpType == TopUpType.BY_ORANGE_MONEY) {
                loadMobileMoney(PaymentMethodType.BY_ORANGE_MONEY);
                return;
            }
            if (topUpType == TopUpType.BY_FAWRY) {
                loadFawry();
                return;
            }
            if (topUpType == TopUpType.BY_GOPAY) {
                PaymentFlowUseCase useCase = gopayUseCase;
                PaymentMethodSource paymentMethods = params.paymentMethods;
                Currency currencyCode = params.currencyCode;
                m60.t_2 methods = paymentMethods.observeMethods(PaymentMethodType.BY_GOPAY, currencyCode);
                GopayFunction gopayFunction = new GopayFunction(useCase, 0);
                // The method stream is passed through the type's function and consumed by
                // TopUpAction 24. HIDE_CARD is sent only after the subscription exists.
                disposables.d(app.payment3.q_2.d(new a70.s_2(methods, gopayFunction, 0)).o(new TopUpAction(this, 24), onError, onComplete));
                sendSignal(hideCard);
                return;
            }
            if (topUpType == TopUpType.BY_DANA_E_WALLET) {
                PaymentUseCase useCase = danaUseCase;
                PaymentMethodSource paymentMethods = params.paymentMethods;
                Currency currencyCode = params.currencyCode;
                m60.t_2 methods = paymentMethods.observeMethods(PaymentMethodType.BY_DANA_E_WALLET, currencyCode);
                DanaFunction danaFunction = new DanaFunction(useCase, 0);
                disposables.d(app.payment3.q_2.d(new a70.s_2(methods, danaFunction, 0)).o(new TopUpAction(this, 25), onError, onComplete));
                sendSignal(hideCard);
                return;
            }
            if (topUpType == TopUpType.BY_ZAIN_CASH) {
                PaymentFlowUseCase useCase = zainCashUseCase;
                PaymentMethodSource paymentMethods = params.paymentMethods;
                Currency currencyCode = params.currencyCode;
                m60.t_2 methods = paymentMethods.observeMethods(PaymentMethodType.BY_ZAIN_CASH, currencyCode);
                ZainCashFunction zainCashFunction = new ZainCashFunction(useCase, 0);
                disposables.d(app.payment3.q_2.d(new a70.s_2(methods, zainCashFunction, 0)).o(new TopUpAction(this, 27), onError, onComplete));
                sendSignal(hideCard);
                return;
            }
            if (topUpType == TopUpType.BY_RAHAL) {
                loadRahal();
            }
            // A type that matches none of the checks ends here with only the initial view commands
            // sent.
            return;
        }
        PaymentUseCase useCase = applePayUseCase;
        PaymentMethodSource paymentMethods = params.paymentMethods;
        Currency currencyCode = params.currencyCode;
        PaymentMethodType methodType;
        // The two pay types share one use case and differ only in the PaymentMethodType passed to
        // both the source and the function.
        if (topUpType == nativeApplePay) {
            methodType = PaymentMethodType.BY_NATIVE_APPLE_PAY;
        } else {
            methodType = PaymentMethodType.BY_STRIPE_APPLE_PAY;
        }
        m60.t_2 methods = paymentMethods.observeMethods(methodType, currencyCode);
        ApplePayFunction applePayFunction = new ApplePayFunction(useCase, methodType, 0);
        disposables.d(app.payment3.q_2.d(new a70.s_2(methods, applePayFunction, 0)).o(new TopUpAction(this, 23), onError, onComplete));
        sendSignal(hideCard);
    }

    // Continue needs a positive amount, and for card top-ups also a selected card
    public final void updateContinueButton() {
        Money amount = this.amount;
        boolean fallback = false;
        boolean hasAmount;
        if (amount != null && amount.amount > 0L) {
            hasAmount = true;
        } else {
            hasAmount = false;
        }
        // Example: amount 500 with no selected card gives false for a card top-up but true for any
        // other type. A null amount or an amount of 0 gives false for every type.
        boolean enabled = params.topUpType == TopUpType.BY_CARD ? hasAmount && selectedCard != null ? true : fallback : hasAmount;
        sendCommand(TopUpCommand.ENABLE_CONTINUE, enabled);
    }

    /**
     * Opens two subscriptions on separate observeMethods calls for the same type and currency. One
     * goes through the type's function into TopUpAction 26, and the other goes through TopUpAction
     * 28 into 29. Both are handed to disposables in one call.
     */
    public final void loadFawry() {
        PaymentFlowUseCase useCase = fawryUseCase;
        TopUpParams params = this.params;
        PaymentMethodSource paymentMethods = params.paymentMethods;
        Currency currencyCode = params.currencyCode;
        PaymentMethodType methodType = PaymentMethodType.BY_FAWRY;
        m60.t_2 methods = paymentMethods.observeMethods(methodType, currencyCode);
        FawryFunction fawryFunction = new FawryFunction(useCase, 0);
        m60.h_2 fawry = app.payment3.q_2.d(new a70.s_2(methods, fawryFunction, 0));
        TopUpAction fawryConsumer = new TopUpAction(this, 26);
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        n60.c_2 fawrySubscription = fawry.o(fawryConsumer, onError, onComplete);
        // Uses a fresh observeMethods call instead of reusing methods, so each subscription has
        // its own source.
        m60.t_2 methodsAgain = params.paymentMethods.observeMethods(methodType, params.currencyCode);
        TopUpAction methodsFunction = new TopUpAction(this, 28);
        n60.c_2[] subscriptions = {fawrySubscription, app.payment3.q_2.d(new a70.s_2(methodsAgain, methodsFunction, 0)).o(new TopUpAction(this, 29), onError, onComplete)};
        disposables.d(subscriptions);
    }

    /**
     * Runs after each amount change with the fields as they stand, passing selectedCard even when
     * it is null. TopUpAction 3 receives the result.
     */
    public final void loadFee() {
        FeeInteractor feeInteractor = this.feeInteractor;
        Money amount = this.amount;
        Card card = selectedCard;
        n60.c_2[] subscriptions = {feeInteractor.calculate(params, amount, card).k(new TopUpAction(this, 3), r60.f_2.f)};
        disposables.d(subscriptions);
    }

    /**
     * Shared by the three mobile-money top-up types. The caller's PaymentMethodType selects which
     * methods are observed, while the use case and actions are the same for all three.
     */
    public final void loadMobileMoney(PaymentMethodType methodType) {
        PaymentUseCase useCase = mobileMoneyUseCase;
        TopUpParams params = this.params;
        PaymentMethodSource paymentMethods = params.paymentMethods;
        Currency currencyCode = params.currencyCode;
        m60.t_2 methods = paymentMethods.observeMethods(methodType, currencyCode);
        MobileMoneyFunction mobileMoneyFunction = new MobileMoneyFunction(useCase, 0);
        m60.h_2 mobileMoney = app.payment3.q_2.d(new a70.s_2(methods, mobileMoneyFunction, 0));
        TopUpExtraAction mobileMoneyConsumer = new TopUpExtraAction(this, 0);
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        n60.c_2 mobileMoneySubscription = mobileMoney.o(mobileMoneyConsumer, onError, onComplete);
        m60.t_2 methodsAgain = params.paymentMethods.observeMethods(methodType, params.currencyCode);
        TopUpExtraAction methodsFunction = new TopUpExtraAction(this, 1);
        // The second subscription goes through TopUpExtraAction 1 into 2, and the first goes into
        // TopUpExtraAction 0.
        n60.c_2[] subscriptions = {mobileMoneySubscription, app.payment3.q_2.d(new a70.s_2(methodsAgain, methodsFunction, 0)).o(new TopUpExtraAction(this, 2), onError, onComplete)};
        disposables.d(subscriptions);
    }

    /**
     * Follows the same two-subscription pattern as loadFawry, with TopUpAction 0 for the function
     * output and codes 8 then 16 for the second stream.
     */
    public final void loadPix() {
        RepositoryUseCase useCase = pixUseCase;
        TopUpParams params = this.params;
        PaymentMethodSource paymentMethods = params.paymentMethods;
        Currency currencyCode = params.currencyCode;
        PaymentMethodType methodType = PaymentMethodType.BY_PIX;
        m60.t_2 methods = paymentMethods.observeMethods(methodType, currencyCode);
        PixFunction pixFunction = new PixFunction(useCase, 0);
        m60.h_2 pix = app.payment3.q_2.d(new a70.s_2(methods, pixFunction, 0));
        TopUpAction pixConsumer = new TopUpAction(this, 0);
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        n60.c_2 pixSubscription = pix.o(pixConsumer, onError, onComplete);
        m60.t_2 methodsAgain = params.paymentMethods.observeMethods(methodType, params.currencyCode);
        TopUpAction methodsFunction = new TopUpAction(this, 8);
        n60.c_2[] subscriptions = {pixSubscription, app.payment3.q_2.d(new a70.s_2(methodsAgain, methodsFunction, 0)).o(new TopUpAction(this, 16), onError, onComplete)};
        disposables.d(subscriptions);
    }

    /**
     * Follows the same two-subscription pattern. The function output goes to TopUpExtraAction 3,
     * and the second stream passes through TopUpAction 1 into 2.
     */
    public final void loadRahal() {
        PaymentUseCase useCase = rahalUseCase;
        TopUpParams params = this.params;
        PaymentMethodSource paymentMethods = params.paymentMethods;
        Currency currencyCode = params.currencyCode;
        PaymentMethodType methodType = PaymentMethodType.BY_RAHAL;
        m60.t_2 methods = paymentMethods.observeMethods(methodType, currencyCode);
        // Built with code 1, while every other payment-method function in this class uses 0.
        RahalFunction rahalFunction = new RahalFunction(useCase, 1);
        m60.h_2 rahal = app.payment3.q_2.d(new a70.s_2(methods, rahalFunction, 0));
        TopUpExtraAction rahalConsumer = new TopUpExtraAction(this, 3);
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        n60.c_2 rahalSubscription = rahal.o(rahalConsumer, onError, onComplete);
        m60.t_2 methodsAgain = params.paymentMethods.observeMethods(methodType, params.currencyCode);
        TopUpAction methodsFunction = new TopUpAction(this, 1);
        n60.c_2[] subscriptions = {rahalSubscription, app.payment3.q_2.d(new a70.s_2(methodsAgain, methodsFunction, 0)).o(new TopUpAction(this, 2), onError, onComplete)};
        disposables.d(subscriptions);
    }

    /**
     * Dispatches on the TopUpEventType ordinal: 0 closes the screen, 1 changes the payment method,
     * 2 sets the amount, 3 confirms, and 4 reads a text payload and returns. Other ordinals do
     * nothing. Because the branches depend on the enum's declaration order, reordering
     * TopUpEventType changes which branch runs.
     */
    @Override
    public final void onEvent(Event event) {
        r60.c_2 onComplete = r60.f_2.c;
        p60.f_2 onError = r60.f_2.f;
        // Throws ClassCastException for any event that is not a TopUpEvent.
        TypedEvent typedEvent = (TopUpEvent) event;
        Enum type = typedEvent.type;
        Object payload = typedEvent.payload;
        int ordinal = ((TopUpEventType) type).ordinal();
        if (ordinal != 0) {
            n60.b_2 disposables = this.disposables;
            TopUpParams params = this.params;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Long value = (Long) payload;
                    // Example: payload 1500 becomes Money of 1500 in the params currency. The
                    // button state and the fee are then recomputed from that value.
                    amount = new Money(value, l4_2.a(params.currencyCode));
                    updateContinueButton();
                    // Called after the button update, so fee loading starts with the amount just
                    // stored.
                    loadFee();
                    return;
                }
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        String text = (String) payload;
                        return;
                    }
                } else {
                    // The amount is checked against the limits before the top-up is confirmed
                    Money amount = this.amount;
                    if (amount != null) {
                        // Example: with min 100, an amount of 50 shows the minimal-value error and
                        // stops. The comparisons are strict, so an amount equal to min or max
                        // passes.
                        if (minAmount != null && amount.amount < minAmount.amount) {
                            sendCommand(TopUpCommand.SHOW_ERROR_MINIMAL_VALUE, minAmount);
                            return;
                        }
                        Money current = this.amount;
                        if (maxAmount != null && current.amount > maxAmount.amount) {
                            sendCommand(TopUpCommand.SHOW_ERROR_TOP_UP_LIMIT, maxAmount);
                            return;
                        }
                        TopUpFlow topUpFlow = this.topUpFlow;
                        Card card = selectedCard;
                        Money topUpAmount = this.amount;
                        // The confirm action receives the params, card and amount held at this
                        // moment.
                        ConfirmTopUpAction confirmAction = new ConfirmTopUpAction(topUpFlow, params, card, topUpAmount);
                        FlowCallback callback = new FlowCallback(topUpFlow, 2);
                        // Confirmation runs through the flow's progress runner with this presenter
                        // and a FlowCallback built with code 2.
                        m60.h_2 confirmation = ((ProgressRunner) topUpFlow.progressRunner).run(this, confirmAction, callback);
                        ResultPredicate predicate = new ResultPredicate(21);
                        // The confirmation result is wrapped with ResultPredicate 21 before it
                        // reaches TopUpAction 4.
                        disposables.d(app.payment3.q_2.d(new x60.p_2(confirmation, predicate, 1)).o(new TopUpAction(this, 4), onError, onComplete));
                        return;
                    }
                }
            } else {
                TopUpType topUpType = params.topUpType;
                // Card top-ups run a picker over the listed card methods through the flow with
                // progress. Every other type re-observes its methods and passes them through a
                // selection filter.
                if (topUpType == TopUpType.BY_CARD) {
                    Analytics.logEvent("Wallet_CardChanged");
                    BaseFlow flow = topUpFlow;
                    ArrayList cards = params.paymentMethods.listMethods(PaymentMethodType.BY_CARD, params.currencyCode);
                    // The subscription from running the picker is kept in disposables like the
                    // others.
                    disposables.d(flow.runWithProgress(this, new CardPickerAction(13, flow, cards), new FlowCallback(flow, 1)).j());
                    return;
                }
                if (topUpType == TopUpType.BY_PIX) {
                    // Each remaining type repeats this pattern with its own method type,
                    // TopUpAction codes and SelectionFilter code. A type with no branch here does
                    // nothing.
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_PIX, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 5);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(24);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 12), onError, onComplete));
                    return;
                }
                if (topUpType == TopUpType.BY_MTN) {
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_MTN, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 13);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(25);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 14), onError, onComplete));
                    return;
                }
                if (topUpType == TopUpType.BY_MPESA) {
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_MPESA, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 15);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(26);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 17), onError, onComplete));
                    return;
                }
                if (topUpType == TopUpType.BY_ORANGE_MONEY) {
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_ORANGE_MONEY, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 18);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(21);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 6), onError, onComplete));
                    return;
                }
                if (topUpType == TopUpType.BY_FAWRY) {
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_FAWRY, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 7);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(22);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 9), onError, onComplete));
                    return;
                }
                if (topUpType == TopUpType.BY_RAHAL) {
                    m60.t_2 methods = params.paymentMethods.observeMethods(PaymentMethodType.BY_RAHAL, params.currencyCode);
                    TopUpAction methodsFunction = new TopUpAction(this, 10);
                    m60.h_2 selection = app.payment3.q_2.d(new a70.s_2(methods, methodsFunction, 0));
                    SelectionFilter filter = new SelectionFilter(23);
                    disposables.d(app.payment3.q_2.d(new x60.o_2(selection, filter, 0)).o(new TopUpAction(this, 11), onError, onComplete));
                }
            }
            return;
        }
        // Only ordinal 0 reaches this line, because every other branch returns above.
        close();
    }

    @Override
    public final ScreenRenderer createRenderer() {
        // Builds a new renderer from the presenter's string provider each time it is called.
        return new TopUpRenderer(getStringProvider());
    }

    @Override
    public final void inject() {
        WalletComponent component = application.graph.walletComponent;
        StringProvider stringProvider = component.core.stringProvider();
        ld_2.a(stringProvider);
        new TopUpRenderer(stringProvider);
        // Repositories are fetched with get() and cast to their concrete types. The card and
        // single-transfer repositories are wrapped in RepositoryUseCase with different codes, and
        // the rest in PaymentUseCase or PaymentFlowUseCase.
        CardRepository cardRepository = (CardRepository) component.cardRepository.get();
        cardUseCase = new RepositoryUseCase(cardRepository, 6);
        limitsInteractor = component.limitsInteractor();
        accountInteractor = component.accountInteractor();
        feeInteractor = component.feeInteractor();
        ApplePayRepository applePayRepository = (ApplePayRepository) component.applePayRepository.get();
        applePayUseCase = new PaymentUseCase(applePayRepository);
        PixRepository pixRepository = (PixRepository) component.pixRepository.get();
        pixUseCase = new RepositoryUseCase(pixRepository, 9);
        MobileMoneyRepository mobileMoneyRepository = (MobileMoneyRepository) component.mobileMoneyRepository.get();
        mobileMoneyUseCase = new PaymentUseCase(mobileMoneyRepository);
        GopayRepository gopayRepository = (GopayRepository) component.gopayRepository.get();
        gopayUseCase = new PaymentFlowUseCase(gopayRepository);
        DanaRepository danaRepository = (DanaRepository) component.danaRepository.get();
        danaUseCase = new PaymentUseCase(danaRepository);
        ZainCashRepository zainCashRepository = (ZainCashRepository) component.zainCashRepository.get();
        zainCashUseCase = new PaymentFlowUseCase(zainCashRepository);
        RahalRepository rahalRepository = (RahalRepository) component.rahalRepository.get();
        rahalUseCase = new PaymentUseCase(rahalRepository);
        FawryRepository fawryRepository = (FawryRepository) component.fawryRepository.get();
        fawryUseCase = new PaymentFlowUseCase(fawryRepository);
        topUpFlow = component.flows.topUpFlow();
    }
}
