package app.transactions;

import app.api.WalletEntry;
import app.driver.history.DateHeader;
import app.event.TransactionListEvent;
import app.factory2.ComposerFactory;
import app.holder.MultiHolder;
import app.model.MessageStyle;
import app.money.Pair;
import app.payments.Transaction;
import com.lanviren.taxi.android.presentation.view.TransactionsActivity;
import formatting.DateFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import lazy.LazyValue;
import ui.SectionedListScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

/**
 * The transactions page's controller (TransactionsActivity, for TransactionsScreen): it shows the
 * page's title, the filter strip (the filter in force marked) and the transactions by day, each a
 * row of MultiDispatcher's transaction binder under its day's header, or its placeholder when there
 * are none. The back button, a tapped
 * filter and a tapped transaction go to the presenter as TransactionListEvents (ComposerFactory 12).
 */
public final class TransactionsPage extends app.session.ScreenPresenter {

    /** The page's model: its title, its filter strip and its list of transactions by day. */
    public static final class Model extends app.driver.flow.ScreenPresenter {
        public TextField2 title;
        public ViewModelSubjects filters;
        public SectionedListScreen list;

        public Model(ui.AttachHost host) {
            super(host);
        }
    }

    public TransactionsPage(app.core.Dependencies dependencies) {
        super(dependencies, 19);
    }

    private Model model() {
        return (Model) ((app.driver.flow.BaseController) this).presenter;
    }

    @Override
    public ui.Presenter createPresenter() {
        Model model = new Model(this);
        model.title = new TextField2(model, page -> ((LazyValue) ((TransactionsActivity) page).dependency0).getValue());
        model.filters = new ViewModelSubjects(model, page -> ((LazyValue) ((TransactionsActivity) page).dependency1).getValue());
        model.list = new SectionedListScreen(model, page -> ((LazyValue) ((TransactionsActivity) page).dependency2).getValue());
        // A filter's chip shows its title, the one in force selected.
        model.filters.setBinder((item, row) -> {
            FilterItem filter = (FilterItem) item;
            labels.CheckoutStrings strings = ((app.text.DriverStrings) texts()).checkoutTexts();
            app.pix.view.TextRecyclerHolder chip = (app.pix.view.TextRecyclerHolder) row;
            chip.getTextBinder().setText(filter.range == null ? strings.allTransactions() : strings.lastThirtyDays());
            chip.itemView.setSelected(filter.selected);
        });
        model.list.headerAdapter = (header, holder) -> ((app.presentation.view.TransactionHeaderHolder) holder).getTitleText()
                .setText(stateHolder.getFareFormatter().dateFormat.format(((DateHeader) header).timestamp));
        model.list.itemAdapter = (item, holder) -> new app.dispatch6.MultiDispatcher(this, 0).bind(item, (app.binding.BoundView) holder);
        return model;
    }

    @Override
    public m60.m createStateStream() {
        MultiHolder multiHolder = new MultiHolder(this, new ComposerFactory(12));
        Model model = model();
        multiHolder.subscribeOnScheduler(model.screenState, TransactionListEvent.EXIT);
        multiHolder.subscribeWithMapping(model.filters.selectedGroup, TransactionListEvent.SET_FILTER, item -> item);
        multiHolder.subscribeWithMapping(model.list.dataSubject, TransactionListEvent.SHOW_TRANSACTION_DETAILS, item -> item);
        return multiHolder.asFlowable();
    }

    /** The page's events are its own (the back button, the filters, the rows). */
    @Override
    public m60.m getEvents() {
        return events;
    }

    @Override
    public void handleAction(app.bus.Event action) {
        app.bus.TypedEvent change = (app.bus.TypedEvent) action;
        Model model = model();
        switch ((TransactionEvent) change.type) {
            case SHOW_PROGRESS:
                model.messagesState.visibleProperty.update(change.payload);
                return;
            case SET_FILTERS:
                model.title.setText(((app.text.DriverStrings) texts()).checkoutTexts().transactionsTitle());
                model.filters.setItems((List) change.payload);
                return;
            default:
                TransactionsState state = (TransactionsState) change.payload;
                model.messagesState.visibleProperty.update(Boolean.FALSE);
                model.list.setSections(sections(state.transactions));
                // With none to list, the page says so.
                android.app.Activity page = (android.app.Activity) model.boundValue;
                if (page != null) {
                    ((android.widget.TextView) page.findViewById(express.libya.driver.R.id.transactions_empty_placeholder_text))
                            .setText(((app.text.DriverStrings) texts()).checkoutTexts().noTransactions());
                    page.findViewById(express.libya.driver.R.id.transactions_empty_placeholder)
                            .setVisibility(state.hasTransactions ? android.view.View.GONE : android.view.View.VISIBLE);
                }
        }
    }

    /** Each day's header and its transactions' rows: icon, time, amount (money in green). */
    private List sections(Map days) {
        DateFormatter dates = stateHolder.getFareFormatter();
        List sections = new ArrayList();
        for (Object day : days.keySet()) {
            List rows = new ArrayList();
            for (Object record : (List) days.get(day)) {
                WalletEntry entry = (WalletEntry) record;
                boolean moneyIn = entry.amount != null && entry.amount.amount != null && entry.amount.amount > 0;
                rows.add(new TransactionItem(new Transaction(entry), moneyIn ? "IC_TOP_UP" : "IC_PAYMENT",
                        dates.timeFormat.format(entry.time), true, stateHolder.getRideData().format(entry.amount),
                        moneyIn ? MessageStyle.SUCCESS : MessageStyle.NORMAL));
            }
            sections.add(new Pair(new DateHeader((Long) day), rows));
        }
        return sections;
    }
}
