package app.order3;

import api.DateRange;
import app.api.TransactionFilter;
import app.api.TransactionList;
import app.api.WalletEntry;
import app.driver.factory.ComponentFactory;
import app.event.DocumentPreviewEvent;
import app.event.TransactionListEvent;
import app.payment4.TransactionsSource;
import app.payments.Transaction;
import app.transactions.FilterItem;
import app.transactions.TransactionEvent;
import app.transactions.TransactionItem;
import app.transactions.TransactionsPage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The transactions page's presenter (TransactionsActivity, the wallet menu's transaction history):
 * it asks the server for the wallet's transactions (a TransactionFilter with no bounds, answered
 * with a TransactionList), which its TransactionsSource keeps, and sends the page those the filter
 * in force lets through (all of them, or the last 30 days), by day, newest first. Its page
 * (TransactionsPage) hands back TransactionListEvents: EXIT closes it, SET_FILTER puts the tapped
 * filter in force, SHOW_TRANSACTION_DETAILS opens the tapped transaction's page (ComponentFactory 4).
 */
public final class TransactionsScreen extends AbstractOrderScreen {
    /** The answers of the server, which the source keeps. */
    public final m70.h_2<Object> answers = new m70.h_2<>();
    public final TransactionsSource source = new TransactionsSource(new app.deps.StreamHolder(answers), new app.session.ResetSignal());
    /** The period the list is narrowed to; null for all the transactions. */
    public DateRange range;
    /** Where the request goes: the app's order manager. */
    public orders.OrderManager requests;
    /** What the details page is opened through. */
    public app.factory.ScreenContext screenContext;

    public TransactionsScreen(app.di.AppComponent component) {
        super(component);
        this.factory = (java.util.function.BiFunction) (type, value) -> new DocumentPreviewEvent((Enum) type, value);
        showFilters();
        new ResultConsumer(this, 1).accept(null);
        disposables.b(requests.requestSingle(new TransactionFilter()).observeOn(component.mainScheduler()).subscribe(
                (p60.f_2) answer -> {
                    answers.onNext((TransactionList) answer);
                    showTransactions();
                },
                (p60.f_2) error -> log.warn("The transactions were not loaded: {}", error)));
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        this.navigator = component.navigator();
        this.registry = component.registry();
        this.requests = ((app.di.MessageRouter) component.dispatcherProvider.get()).messageSink;
        this.screenContext = component.eventBus.provideScreenContext();
    }

    /** The filters of the strip, the one in force selected. */
    private void showFilters() {
        List filters = new ArrayList();
        filters.add(new FilterItem(null, range == null));
        filters.add(new FilterItem(DateRange.LAST_30_DAYS, range == DateRange.LAST_30_DAYS));
        emit(TransactionEvent.SET_FILTERS, filters);
    }

    /** Sends the page the transactions the filter in force lets through, by day (ResultConsumer 0). */
    private void showTransactions() {
        TransactionFilter filter = new TransactionFilter();
        m60.m passed = range == null ? source.filteredTransactions(filter) : source.observeRequest(range);
        Map days = new LinkedHashMap();
        // The source gives the transactions it keeps at once, one by one.
        passed.subscribe((p60.f_2) entry -> {
            // The start of its day in the device's zone, with that day's offset (summer time or not),
            // as recent jobs cut their days (JobCollection, HistoryController's headers).
            long time = ((WalletEntry) entry).time;
            long local = Math.floorDiv(time + app.money.StringTrimmer.timeZoneOffset(time), 86400000L) * 86400000L;
            long day = local - app.money.StringTrimmer.timeZoneOffset(local);
            ((List) days.computeIfAbsent(day, key -> new ArrayList())).add(entry);
        }).dispose();
        new ResultConsumer(this, 0).accept(days);
    }

    @Override
    public final void onEvent(app.bus.Event event) {
        app.bus.TypedEvent action = (app.bus.TypedEvent) event;
        switch ((TransactionListEvent) action.type) {
            case EXIT:
                close();
                return;
            case SET_FILTER:
                range = ((FilterItem) action.payload).range;
                showFilters();
                showTransactions();
                return;
            case SHOW_TRANSACTION_DETAILS:
                Transaction transaction = ((TransactionItem) action.payload).transaction;
                disposables.b(screenContext.navigate(this, new ComponentFactory(4, screenContext, transaction), null).j());
                return;
            default:
                // The server gives every transaction at once: there is no more to load.
                return;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        return new TransactionsPage(getScreenContext());
    }
}
