package app.session;

import app.core.Dependencies;
import app.driver.flow.BaseController;
import app.icons.IconProvider;
import app.rx.WorkScheduler;
import app.session2.RideStateHolder;
import app.binding.CardsListBinding;
import app.binding.NotificationListBinding;
import app.mvp.Dispatcher;
import app.resources.ResourceLookup;
import app.screen2.InstructionView;
import app.view.TransactionView;
import app.views.back.BackView;
import app.views.chat.ChatSendView;
import app.views.close.CloseableView;
import app.views.status.StatusView;

import app.bus.Event;
import events.NavigationEvent;

import ui.Presenter;

/**
 * The content controller of the simple screens a presenter hosts; kind picks the screen's view:
 * 3 the saved cards page, 11 the status page, 13 a transaction's page, 14 the chat message form,
 * 16 the payment account form, 17 the payment instruction page, 18 a page with a close button,
 * 19 a page with a back button, 20 a notification's page (a back button), 21 the notification
 * centre, 22 a list of options (the settings page), 23 the profile hub's buttons, 24 the add-card page. The view (presenter, also read as view and binding) is a
 * plain holder of the screen's fields that the hosting presenter fills. The hosting presenter
 * also takes the view's events: the clicks of the view's buttons go out on viewEvents
 * (sendViewEvent), and the content has no state stream of its own. icons (also model) gives the
 * view's icons, resources looks them up by name, stateHolder is the ride state and
 * dataSourceProvider loads its settings texts.
 */
public class ScreenPresenter extends BaseController implements ui.ViewEventSink {
    public final int kind;
    public final IconProvider icons;
    public final IconProvider model;
    public final RideStateHolder stateHolder;
    public final TextsLoader dataSourceProvider;
    public final Object presenter;
    public final Object view;
    public final Object binding;
    public final ResourceLookup resources;
    public final m70.h_2<Object> viewEvents = new m70.h_2<>();

    public ScreenPresenter(Dispatcher dispatcher, int kind) {
        this(dispatcher.dependencies(), kind);
    }

    public ScreenPresenter(Dependencies dependencies, int kind) {
        this(dependencies.rideState, dependencies.scheduler, dependencies.icons, kind);
    }

    /**
     * The kind of the content being built on this thread: BaseController's constructor asks for the
     * view (createPresenter) before this class has stored its kind.
     */
    private static final ThreadLocal<Integer> KIND_IN_CONSTRUCTION = new ThreadLocal<>();

    private static m60.s_2 enterKind(int kind, WorkScheduler scheduler) {
        KIND_IN_CONSTRUCTION.set(kind);
        return (m60.s_2) scheduler;
    }

    public ScreenPresenter(RideStateHolder rideState, WorkScheduler scheduler, IconProvider icons, int kind) {
        super(rideState, enterKind(kind, scheduler));
        KIND_IN_CONSTRUCTION.remove();
        this.kind = kind;
        this.icons = icons;
        this.model = icons;
        this.stateHolder = rideState;
        this.dataSourceProvider = rideState::getSettings;
        this.presenter = ((BaseController) this).presenter;
        this.view = presenter;
        this.binding = presenter;
        this.resources = icons::icon;
    }

    private static Presenter createView(int kind, BaseController controller) {
        switch (kind) {
            case 3:
                return new CardsListBinding(controller);
            case 11:
                return new StatusView(controller);
            case 13:
                return new TransactionView(controller);
            case 14:
                return new ChatSendView(controller);
            case 16:
                return new us.AccountEditView(controller);
            case 17:
                return new InstructionView(controller);
            case 18:
                return new CloseableView(controller);
            case 19:
            case 20:
                return new BackView(controller);
            case 21:
                return new NotificationListBinding(controller);
            case 22:
                return new app.options.OptionsListBinding(controller);
            case 23:
                return new app.profile.ProfileMenuBinding(controller);
            case 24:
                return new app.binding.CardFormBinding(controller);
            default:
                throw new IllegalStateException("Unknown screen kind " + kind);
        }
    }

    /** Loads the texts a page is filled with. */
    public interface TextsLoader {
        strings.DataSource load();
    }

    /** Sends an event of the view (a click) out on viewEvents, to the hosting presenter. */
    @Override
    public void sendViewEvent(Object event) {
        viewEvents.onNext(event);
    }

    /** The view of the content's kind; the hosting presenter fills it. */
    @Override
    public Presenter createPresenter() {
        return createView(KIND_IN_CONSTRUCTION.get(), this);
    }

    @Override
    public m60.m createStateStream() {
        return z60.y_2.a;
    }

    /** The view's events (sendViewEvent) are this content's events, which the hosting presenter takes. */
    @Override
    public m60.m getEvents() {
        return viewEvents;
    }

    /**
     * A notification's page (kind 20) shows the notification its presenter sends (title, text; the
     * action button, which goes to the presenter, while it has a link), and opens the link the
     * presenter hands back as a web page.
     */
    private void showNotification(app.bus.TypedEvent change) {
        android.app.Activity page = (android.app.Activity) ((BackView) binding).boundValue;
        if (change.type == NavigationEvent.OPEN_URL && page != null) {
            // A link the app does not handle itself opens in the web browser page (ComponentFactory 15).
            com.lanviren.taxi.driver.DriverApp.from(page).getPageLauncher().openWebPage(this, change.payload);
            return;
        }
        if (change.type != app.viewstate.NotificationDetailsAction.SHOW_NOTIFICATION || page == null) {
            return;
        }
        app.notification.Notification notification = (app.notification.Notification) change.payload;
        ((android.widget.TextView) page.findViewById(express.libya.driver.R.id.notification_details_title)).setText(notification.title);
        ((android.widget.TextView) page.findViewById(express.libya.driver.R.id.notification_details_message)).setText(notification.text);
        android.view.View action = page.findViewById(express.libya.driver.R.id.notification_details_action_button);
        action.setVisibility(notification.link != null ? android.view.View.VISIBLE : android.view.View.GONE);
        action.setOnClickListener(v -> sendViewEvent(new app.event.ThreeDsWrapperEvent(app.event.ActionEvent.ACTION, null)));
    }

    /**
     * A transaction's page (kind 13) shows the transaction its presenter sends: its amount as the
     * title, its total, date and time (TaggedCallback's field binder) and its comment, if any.
     */
    private void showTransaction(app.bus.TypedEvent change) {
        android.app.Activity page = (android.app.Activity) ((TransactionView) binding).boundValue;
        if (change.type != app.commands.TransactionCommand.SHOW_TRANSACTION || page == null) {
            return;
        }
        app.api.WalletEntry entry = (app.api.WalletEntry) ((app.payments.Transaction) change.payload).record;
        boolean credited = entry.amount != null && entry.amount.amount != null && entry.amount.amount > 0;
        java.util.List<Object> fields = java.util.Arrays.asList(
                new app.fields.TransactionField(app.fields.TransactionFieldType.TOTAL, new app.money.ValuePair(entry.amount, credited)),
                new app.fields.TransactionField(app.fields.TransactionFieldType.DATE, entry.time),
                new app.fields.TransactionField(app.fields.TransactionFieldType.TIME, entry.time));
        app.session2.RideServices services = new app.session2.RideServices(stateHolder);
        app.callbacks.TaggedCallback binder = new app.callbacks.TaggedCallback(0, new app.transactions.TransactionDetailsPresenter(services),
                ((app.text.DriverStrings) texts()).checkoutTexts().transactionLabels());
        ((app.binders.AddressState) new app.state2.ValueExtractor(23).apply(page)).setText(services.money().formatAmount(entry.amount, credited));
        ((app.ui.recycler.AndroidListView) new app.state2.ValueExtractor(24).apply(page)).setListAdapter(new items.ItemList() {
            @Override
            public int size() {
                return fields.size();
            }

            @Override
            public void bind(listitems.ItemKey key, Object holder) {
                binder.c(fields.get(key.index), (qk.g_2) holder);
            }
        });
        ((app.presentation.view.TransactionDetailsCommentView) new app.state2.ValueExtractor(25).apply(page)).setVisible(entry.comment != null);
        ((app.binders.AddressState) new app.state2.ValueExtractor(26).apply(page)).setText(entry.comment);
    }

    /**
     * The notification centre (kind 21), a list of options (22), the saved cards page (kind 3) and
     * a transaction's page (kind 13) show what their presenters tell them; other kinds take no
     * actions.
     */
    @Override
    public void handleAction(Event action) {
        if (kind == 21) {
            ((NotificationListBinding) binding).show((app.bus.TypedEvent) action);
            return;
        }
        if (kind == 20) {
            showNotification((app.bus.TypedEvent) action);
            return;
        }
        if (kind == 22) {
            ((app.options.OptionsListBinding) binding).show((app.options.OptionsState) action);
            return;
        }
        if (kind == 3) {
            ((CardsListBinding) binding).show((app.bus.TypedEvent) action);
            return;
        }
        if (kind == 13) {
            showTransaction((app.bus.TypedEvent) action);
            return;
        }
        if (kind == 24) {
            ((app.binding.CardFormBinding) binding).show((app.bus.TypedEvent) action);
            return;
        }
        throw new IllegalStateException("The hosting presenter handles the actions of screen kind " + kind);
    }
}
