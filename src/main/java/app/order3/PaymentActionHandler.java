/*
 * Connects the checkout screen's asynchronous results to its state and its navigation flows. The
 * kind fixed at construction picks the branch that runs in both accept and apply_2. accept takes
 * values pushed to it and either writes them onto the owning CheckoutScreen or emits
 * WalletScreenEvent updates: the balance, the payment error, the transfer flag, the card items and
 * the wallet menu. apply_2 takes a PaymentSelection and returns an m60.h_2 value. That value is
 * either built from the selection as given, or it runs a screen flow through the owner's
 * FlowRunner and passes the flow's outcome, with the selection, to ResultMapper. The accept
 * branches share state on the owner: kind 12 sets pendingItems, and the default branch reads
 * pendingItems to decide whether the payment-methods menu entry appears.
 */
package app.order3;

import app.api.AccountAction;
import app.api.AccountActionType;
import app.api.AccountInfo;
import app.api.CardStatus;
import app.model.Currency;
import app.api.PaymentMethod;
import model.PaymentMethodType;
import app.callbacks.TaggedCallback;
import app.api.CardEntry;
import cartstate.CartState;
import app.connection.MappingFunction;
import app.dispatch6.MultiCallback;
import app.dispatch6.PaymentMethodRepository;
import app.dispatch6.ResponseExtractor;
import app.dispatch6.ResultMapper;
import app.dispatch6.TopUpMethodCollector;
import app.factory.ListViewSupplier;
import app.factory.MultiSupplier;
import app.factory.PageSupplier;
import app.factory.ScreenAction;
import app.factory.ScreenCallback;
import app.factory.ScreenContext;
import app.flow.FlowRunner;
import app.inject.DriverFeed;
import app.inject.FawryAccountStore;
import app.inject.MobileMoneyStore;
import app.inject.OrderStatusStore;
import app.inject.PixAccountStore;
import app.inject.TaskDispatcher;
import app.forms.ItemMapper;
import app.misc.MultiHandler;
import app.payment.screens.ProjectionFunction;
import app.payments.PaymentOptions;
import app.payments.PaymentSelection;
import app.screen.ScreenPresenter;
import app.records.CardRecord;
import app.results.ResultFunctions;
import app.suppliers.PaymentSupplier;
import app.ui.events.MenuEntry;
import app.ui.events.WalletScreenEvent;
import app.ui.menu.MenuAction;
import app.model.Money;
import app.model.Destination;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Serves p60.h_2 through accept and p60.f_2 through apply_2, and each method has its own set of
 * kinds.
 */
public class PaymentActionHandler implements p60.h_2, p60.f_2 {
    /**
     * Set once by the creator. accept handles 7, 10, 11 and 12 and sends every other value to its
     * default branch. apply_2 handles 0 to 6 and 8 and sends the rest, 7 included, to its own
     * default.
     */
    public final int kind;
    /**
     * The screen whose fields every branch reads or writes. Apart from kind, the handler keeps no
     * state of its own.
     */
    public final CheckoutScreen owner;

    public PaymentActionHandler(CheckoutScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Casts o according to kind. It expects an Optional of Money for 7, an Optional of
     * PaymentOptions for 12, and an AccountInfo for 11 and the default; kind 10 ignores o. A value
     * of the wrong type for the kind fails with ClassCastException.
     */
    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 7: {
                // An empty Optional gives null here, and the next step replaces that null with a
                // zero balance.
                Money stored = (Money) ((Optional) o).orElse(null);
                CheckoutScreen checkoutScreen = this.owner;
                // Falls back to zero in the currency that l4_2.a derives from the tracker's
                // current state, so SET_BALANCE always receives a Money. For example, an empty
                // Optional emits Money(0, that currency).
                Money balance = stored == null
                        ? new Money(Long.valueOf(0L), com.google.android.gms.internal.measurement.l4_2.a(checkoutScreen.analyticsTracker.currentState().currency))
                        : stored;
                checkoutScreen.emit(WalletScreenEvent.SET_BALANCE, balance);
                return;
            }
            case 10: {
                ScreenPresenter screenPresenter = this.owner;
                // Hides the processing dialog before showing the error, so the screen receives the
                // two events in that order.
                screenPresenter.post(WalletScreenEvent.HIDE_PAYMENT_PROCESSING_DIALOG);
                screenPresenter.post(WalletScreenEvent.SHOW_PAYMENT_ERROR);
                return;
            }
            case 11: {
                AccountInfo info = (AccountInfo) o;
                ScreenPresenter screenPresenter = this.owner;
                Boolean transferAction = info.transferAction;
                // Passes the Boolean through unchanged, so a null transferAction is emitted as
                // null.
                screenPresenter.emit(WalletScreenEvent.SHOW_TRANSFER_ACTION, transferAction);
                return;
            }
            case 12: {
                Optional optional = (Optional) o;
                CheckoutScreen checkoutScreen = this.owner;
                // Stays null when there is no byType map or no BY_CARD entry. In that case null is
                // what gets stored in pendingItems.
                List cardItems = null;
                if (optional.isPresent()) {
                    PaymentOptions options = (PaymentOptions) optional.get();
                    checkoutScreen.availableItems = options.available;
                    Map byType = options.byType;
                    if (byType != null) {
                        Map cardOptions = (Map) byType.get(PaymentMethodType.BY_CARD);
                        if (cardOptions != null) {
                            // Flattens each value of the BY_CARD map with ProjectionFunction(22)
                            // and maps each resulting element with ItemMapper(11), collecting them
                            // into one list.
                            cardItems = (List) cardOptions.values().stream().flatMap(new ProjectionFunction(22))
                                    .map(new ItemMapper(11)).collect(Collectors.toList());
                        }
                    }
                    // Reads the previous list before it is overwritten, because the refresh
                    // decision compares the old list with the new one.
                    List previous = checkoutScreen.pendingItems;
                    // Refreshes only when a previous list existed and List.equals reports a
                    // difference. The first list stored after null never triggers a refresh, and
                    // an equal list does not either.
                    if (previous != null && !previous.equals(cardItems)) {
                        checkoutScreen.refreshItems();
                    }
                    checkoutScreen.pendingItems = cardItems;
                } else {
                    // An empty Optional clears both fields and does not refresh, even if items
                    // were on screen.
                    checkoutScreen.availableItems = null;
                    checkoutScreen.pendingItems = null;
                }
                return;
            }
            default: {
                AccountInfo info = (AccountInfo) o;
                CheckoutScreen checkoutScreen = this.owner;
                // Stores the account info on the owner before the menu is built from it.
                checkoutScreen.accountInfo = info;
                CartState challengeStateFactory = checkoutScreen.stateHolder;
                ArrayList actions = info.items;
                boolean hasPayout = false;
                // A null action list means no PAYOUT entry. The scan stops at the first PAYOUT
                // action it finds.
                if (actions != null) {
                    Iterator iterator = actions.iterator();
                    while (iterator.hasNext()) {
                        if (((AccountAction) iterator.next()).type == AccountActionType.PAYOUT) {
                            hasPayout = true;
                            break;
                        }
                    }
                }
                // Passes the actions to the holder, null included, and reads enabled only after
                // update has run.
                challengeStateFactory.update(actions);
                boolean enabled = challengeStateFactory.enabled;
                boolean stripePayout = info.stripePayout;
                ArrayList menu = new ArrayList<>();
                // A null pendingItems hides this entry, while an empty list still shows it.
                if (checkoutScreen.pendingItems != null) {
                    menu.add(new MenuEntry(MenuAction.PAYMENT_METHODS, false));
                }
                if (hasPayout) {
                    // The second argument is the inverse of enabled, so a holder with enabled true
                    // gives false here.
                    menu.add(new MenuEntry(MenuAction.PAYOUT, !enabled));
                }
                if (stripePayout) {
                    menu.add(new MenuEntry(MenuAction.PAYOUT_STRIPE, false));
                }
                // Transaction history is always added and always comes last. For example, with
                // pendingItems set, one PAYOUT action, enabled true and stripePayout false, the
                // menu is PAYMENT_METHODS(false), PAYOUT(false), TRANSACTION_HISTORY(false).
                menu.add(new MenuEntry(MenuAction.TRANSACTION_HISTORY, false));
                checkoutScreen.emit(WalletScreenEvent.SET_ITEMS, menu);
                return;
            }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        int index = this.kind;
        // The cast runs before the kind is checked, so an input that is not a selection fails in
        // every branch.
        PaymentSelection selection = (PaymentSelection) obj;
        switch (index) {
            case 0: {
                PaymentMethodRepository paymentMethodRepository = this.owner.checkoutUseCase;
                m60.h_2 result;
                // Options that are already present go to m60.h_2.j with the selection. Otherwise
                // TaskDispatcher(12) runs over the repository and the selection, and
                // ResultMapper(selection, 0) receives its result.
                if (selection.options != null) {
                    result = m60.h_2.j(selection);
                } else {
                    TaskDispatcher task = new TaskDispatcher(12, paymentMethodRepository, selection);
                    m60.h_2 loaded = app.payment3.q_2.d(new x60.f_2(task, 1));
                    ResultMapper resultMapper = new ResultMapper(selection, 0);
                    result = app.payment3.q_2.d(new x60.p_2(loaded, resultMapper, 1));
                }
                return result;
            }
            case 1: {
                CheckoutScreen checkoutScreen = this.owner;
                PaymentMethodRepository paymentMethodRepository = checkoutScreen.checkoutUseCase;
                MappingFunction mappingFunction = new MappingFunction(checkoutScreen, 14);
                m60.h_2 result;
                // A selection that already has a method goes straight to m60.h_2.j. Otherwise the
                // chain works from selection.options.available, so options must be non-null at
                // this point or a NullPointerException is thrown.
                if (selection.method != null) {
                    result = m60.h_2.j(selection);
                } else {
                    List available = selection.options.available;
                    m60.h_2 source = m60.h_2.j(available);
                    TopUpMethodCollector collector = new TopUpMethodCollector(available);
                    // Feeds the available list to TopUpMethodCollector. TaskDispatcher(13), built
                    // with the screen's MappingFunction, then joins the chain through r, and
                    // TaggedCallback(8) gets the repository and the selection at the end.
                    m60.h_2 collected = app.payment3.q_2.d(new x60.p_2(source, collector, 0));
                    TaskDispatcher task = new TaskDispatcher(13, mappingFunction, available);
                    m60.h_2 dispatched = collected.r(app.payment3.q_2.d(new x60.f_2(task, 1)));
                    TaggedCallback callback = new TaggedCallback(8, paymentMethodRepository, selection);
                    result = app.payment3.q_2.d(new x60.p_2(dispatched, callback, 0));
                }
                return result;
            }
            case 2: {
                CheckoutScreen checkoutScreen = this.owner;
                // Cases 2 to 6 share one pattern. The pattern applies only when the method matches
                // the case's constant. The case takes the first destination listed for that method
                // and currency and asks the matching store for its status. When the status chain
                // ending in c() gives false, a flow runs for that destination, and
                // ResultMapper(selection, 1) maps its outcome onto the selection.
                if (selection.method == PaymentMethod.BY_PIX) {
                    // options is read only when the method matches, and it must be non-null in
                    // that case.
                    ArrayList list = selection.options.findByMethod(PaymentMethodType.BY_PIX, selection.currency);
                    if (list != null && list.size() > 0) {
                        Destination destination = (Destination) list.get(0);
                        // Checks only the first destination; any further entries in the list are
                        // never looked at.
                        if (!(Boolean) ((PixAccountStore) checkoutScreen.cartKeyHandler.target).findStatus(destination)
                                .k(new ResponseExtractor(26)).c(Boolean.FALSE).c()) {
                            Destination first = (Destination) list.get(0);
                            ScreenContext screenContext = checkoutScreen.flowContext;
                            PageSupplier supplier = new PageSupplier(screenContext, first, 0);
                            ScreenCallback callback = new ScreenCallback(screenContext, 12);
                            m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                            ResultFunctions mapper = new ResultFunctions(1);
                            m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                            MultiCallback multiCallback = new MultiCallback(3);
                            m60.h_2 handled = app.payment3.q_2.d(new x60.o_2(mapped, multiCallback, 0));
                            ResultMapper resultMapper = new ResultMapper(selection, 1);
                            return app.payment3.q_2.d(new x60.p_2(handled, resultMapper, 1));
                        }
                    }
                }
                // Returns this way for a different method, an empty or null list, or a status
                // chain that gives true.
                return m60.h_2.j(selection);
            }
            case 3: {
                CheckoutScreen checkoutScreen = this.owner;
                if (selection.method == PaymentMethod.BY_MTN) {
                    PaymentOptions options = selection.options;
                    Currency currency = selection.currency;
                    PaymentMethodType type = PaymentMethodType.BY_MTN;
                    ArrayList list = options.findByMethod(type, currency);
                    if (list != null && list.size() > 0) {
                        Destination destination = (Destination) list.get(0);
                        if (!(Boolean) ((MobileMoneyStore) checkoutScreen.paymentGateway.service).findStatus(destination)
                                .k(new ResponseExtractor(20)).c(Boolean.FALSE).c()) {
                            Destination first = (Destination) list.get(0);
                            ScreenContext screenContext = checkoutScreen.flowContext;
                            // Unlike cases 2, 5 and 6, this case passes the method type itself to
                            // MultiSupplier along with the destination.
                            MultiSupplier supplier = new MultiSupplier(screenContext, first, type, 2);
                            ScreenCallback callback = new ScreenCallback(screenContext, 22);
                            m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                            ResultFunctions mapper = new ResultFunctions(9);
                            m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                            MultiCallback multiCallback = new MultiCallback(2);
                            m60.h_2 handled = app.payment3.q_2.d(new x60.o_2(mapped, multiCallback, 0));
                            ResultMapper resultMapper = new ResultMapper(selection, 1);
                            return app.payment3.q_2.d(new x60.p_2(handled, resultMapper, 1));
                        }
                    }
                }
                return m60.h_2.j(selection);
            }
            case 4: {
                CheckoutScreen checkoutScreen = this.owner;
                if (selection.method == PaymentMethod.BY_ORANGE_MONEY) {
                    PaymentOptions options = selection.options;
                    Currency currency = selection.currency;
                    PaymentMethodType type = PaymentMethodType.BY_ORANGE_MONEY;
                    ArrayList list = options.findByMethod(type, currency);
                    if (list != null && list.size() > 0) {
                        Destination destination = (Destination) list.get(0);
                        if (!(Boolean) ((MobileMoneyStore) checkoutScreen.paymentGateway.service).findStatus(destination)
                                .k(new ResponseExtractor(20)).c(Boolean.FALSE).c()) {
                            Destination first = (Destination) list.get(0);
                            ScreenContext screenContext = checkoutScreen.flowContext;
                            // Identical to case 3 except for the method type and MultiCallback(6).
                            MultiSupplier supplier = new MultiSupplier(screenContext, first, type, 2);
                            ScreenCallback callback = new ScreenCallback(screenContext, 22);
                            m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                            ResultFunctions mapper = new ResultFunctions(9);
                            m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                            MultiCallback multiCallback = new MultiCallback(6);
                            m60.h_2 handled = app.payment3.q_2.d(new x60.o_2(mapped, multiCallback, 0));
                            ResultMapper resultMapper = new ResultMapper(selection, 1);
                            return app.payment3.q_2.d(new x60.p_2(handled, resultMapper, 1));
                        }
                    }
                }
                return m60.h_2.j(selection);
            }
            case 5: {
                CheckoutScreen checkoutScreen = this.owner;
                if (selection.method == PaymentMethod.BY_FAWRY) {
                    ArrayList list = selection.options.findByMethod(PaymentMethodType.BY_FAWRY, selection.currency);
                    if (list != null && list.size() > 0) {
                        Destination destination = (Destination) list.get(0);
                        if (!(Boolean) ((FawryAccountStore) checkoutScreen.orderGateway.service).findStatus(destination)
                                .k(new ResponseExtractor(17)).c(Boolean.FALSE).c()) {
                            Destination first = (Destination) list.get(0);
                            ScreenContext screenContext = checkoutScreen.flowContext;
                            // Uses the same PageSupplier as case 2 but with kind 1, and a
                            // different store, ResponseExtractor and ScreenCallback.
                            PageSupplier supplier = new PageSupplier(screenContext, first, 1);
                            ScreenCallback callback = new ScreenCallback(screenContext, 13);
                            m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                            ResultFunctions mapper = new ResultFunctions(2);
                            m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                            MultiCallback multiCallback = new MultiCallback(5);
                            m60.h_2 handled = app.payment3.q_2.d(new x60.o_2(mapped, multiCallback, 0));
                            ResultMapper resultMapper = new ResultMapper(selection, 1);
                            return app.payment3.q_2.d(new x60.p_2(handled, resultMapper, 1));
                        }
                    }
                }
                return m60.h_2.j(selection);
            }
            case 6: {
                CheckoutScreen checkoutScreen = this.owner;
                if (selection.method == PaymentMethod.BY_RAHAL) {
                    ArrayList list = selection.options.findByMethod(PaymentMethodType.BY_RAHAL, selection.currency);
                    if (list != null && list.size() > 0) {
                        Destination destination = (Destination) list.get(0);
                        if (!(Boolean) ((OrderStatusStore) checkoutScreen.storageAdapter.service).findStatus(destination)
                                .k(new ResponseExtractor(29)).c(Boolean.FALSE).c()) {
                            Destination first = (Destination) list.get(0);
                            ScreenContext screenContext = checkoutScreen.flowContext;
                            // Uses PageSupplier kind 2 with OrderStatusStore; apart from that it
                            // follows the shared pattern.
                            PageSupplier supplier = new PageSupplier(screenContext, first, 2);
                            ScreenCallback callback = new ScreenCallback(screenContext, 16);
                            m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                            ResultFunctions mapper = new ResultFunctions(4);
                            m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                            MultiCallback multiCallback = new MultiCallback(1);
                            m60.h_2 handled = app.payment3.q_2.d(new x60.o_2(mapped, multiCallback, 0));
                            ResultMapper resultMapper = new ResultMapper(selection, 1);
                            return app.payment3.q_2.d(new x60.p_2(handled, resultMapper, 1));
                        }
                    }
                }
                return m60.h_2.j(selection);
            }
            case 8: {
                CheckoutScreen checkoutScreen = this.owner;
                if (selection.method == PaymentMethod.BY_CARD) {
                    ArrayList list = selection.options.findByMethod(PaymentMethodType.BY_CARD, selection.currency);
                    // Checks every card entry in the DriverFeed store. The listed destinations go
                    // into a HashSet so that each membership test is a single hash lookup.
                    MultiHandler multiHandler = checkoutScreen.cartHelper;
                    // A listed card that already has a non-pending record needs no linking flow.
                    boolean alreadyLinked = false;
                    if (list != null) {
                        HashSet set = new HashSet<>(list);
                        for (CardEntry entry : (Collection<CardEntry>) ((DriverFeed) multiHandler.target).store.entries.values()) {
                            CardRecord record = (CardRecord) entry.record;
                            if ((CardStatus) record.status == CardStatus.ACCEPTED_PENDING
                                    || !set.contains((Destination) record.destination)) {
                                continue;
                            }
                            alreadyLinked = true;
                            break;
                        }
                    }
                    // A null list leaves alreadyLinked false, so the flow still runs and
                    // ListViewSupplier receives null.
                    if (!alreadyLinked) {
                        ScreenContext screenContext = checkoutScreen.flowContext;
                        ListViewSupplier supplier = new ListViewSupplier(screenContext, list, 2);
                        ScreenCallback callback = new ScreenCallback(screenContext, 19);
                        m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, callback);
                        ResultFunctions mapper = new ResultFunctions(7);
                        m60.h_2 mapped = app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
                        ResultFunctions secondMapper = new ResultFunctions(8);
                        // Unlike cases 2 to 6, the flow's result passes through two
                        // ResultFunctions mappers and no MultiCallback before reaching
                        // ResultMapper.
                        m60.h_2 remapped = app.payment3.q_2.d(new x60.p_2(mapped, secondMapper, 1));
                        ResultMapper resultMapper = new ResultMapper(selection, 1);
                        return app.payment3.q_2.d(new x60.p_2(remapped, resultMapper, 1));
                    }
                }
                // A method other than BY_CARD, or a card that is already linked, skips the flow.
                return m60.h_2.j(selection);
            }
            default: {
                // Any other kind, 7 included, runs a PaymentSupplier flow over the whole selection
                // without checking its method. It returns the result mapped by
                // ResultFunctions(18), without using ResultMapper.
                CheckoutScreen checkoutScreen = this.owner;
                ScreenContext screenContext = checkoutScreen.flowContext;
                PaymentSupplier supplier = new PaymentSupplier(7, screenContext, selection);
                ScreenAction action = new ScreenAction(screenContext, 7);
                m60.h_2 flow = ((FlowRunner) screenContext.factory).run(checkoutScreen, supplier, action);
                ResultFunctions mapper = new ResultFunctions(18);
                return app.payment3.q_2.d(new g50.c_2(1, flow, mapper));
            }
        }
    }
}
