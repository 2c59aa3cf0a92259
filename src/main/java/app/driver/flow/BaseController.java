package app.driver.flow;

import java.util.Optional;

import controllers.Mapper;

import strings.DataSource;

import app.bus.Event;

import app.payment3.q_2;

import ledger.Ledger;

import ledgers.LedgerFactory;

import app.format.CardFormatter;

import m60.m;
import m60.s_2;

import app.session2.RideStateHolder;

import app.core.Dependencies;
import app.icons.IconProvider;
import app.screen.ScreenHost;
import app.text.TextResources;
import i18n.PaymentTexts;

import screen.OrderType;
import screen.ScreenTitle;
import screen.TitleStyle;

import state.OrderHolder;
import state.RouteHolder;
import state.SupplierAdapter;

import app.money.StringTrimmer;

import ui.AttachHost;
import ui.Attachable;
import ui.Presenter;

/**
 * Base for controllers that own an order holder, an event stream and a route holder built from the
 * session.
 */
public abstract class BaseController implements AttachHost, ui.ScreenView {
    public final CardFormatter logger;
    public final n60.b_2 disposables;
    public final OrderEventSubscriber subscriber;
    public final RideStateHolder session;
    public final s_2 state;
    public final OrderHolder orderHolder;
    public final Presenter presenter;
    public final m events;
    public final RouteHolder routeHolder;
    /** The ride state this controller reads its texts and formatters from: the session. */
    public final RideStateHolder stateHolder;
    /** The same ride state, under the name the suppliers of presenters read their texts and formatters by. */
    public final RideStateHolder component;
    /** The icons of the screen; set for controllers built on a ScreenHost, null for the others. */
    public IconProvider iconProvider;

    /** A controller built on a screen host: the ride state, scheduler and icons of its component. */
    public BaseController(final ScreenHost host) {
        this(host.scope.component.appModule.dependencies());
    }

    public BaseController(final Dependencies dependencies) {
        this(dependencies.rideState, (s_2) dependencies.scheduler);
        this.iconProvider = dependencies.icons;
    }

    /** A controller given its scheduler under its LifecycleState name (presenter.ScreenPresenter). */
    public BaseController(final RideStateHolder session, final reactive.LifecycleState lifecycle) {
        this(session, (s_2) lifecycle);
    }

    public BaseController(final RideStateHolder session, final s_2 state) {
        this.stateHolder = session;
        this.component = session;
        this.logger = CardFormatter.forClass(this.getClass());
        this.disposables = new n60.b_2(0);
        this.subscriber = new OrderEventSubscriber(10, false);
        this.session = session;
        this.state = state;
        // The order holder starts empty and shares this controller's subscriber.
        final OrderHolder orderHolder = new OrderHolder();
        orderHolder.logger = CardFormatter.forClass(OrderHolder.class);
        orderHolder.order = null;
        orderHolder.subscriber = this.subscriber;
        this.orderHolder = orderHolder;
        // Calls the subclass from the constructor, before events and routeHolder are set and
        // before subclass fields are initialized, so overrides must not rely on them.
        this.presenter = this.createPresenter();
        final m stateStream = this.createStateStream();
        final Mapper onNext = new Mapper(this, 5);
        final p60.f_2 emptyConsumer = r60.f_2.d;
        final r60.c_2 emptyAction = r60.f_2.c;
        final m withNext = q_2.e(new z60.s_2(stateStream, onNext, emptyConsumer, emptyAction));
        // Kind 0 logs stream errors at error level.
        final ErrorLogHandler onError = new ErrorLogHandler(this.logger, 0);
        this.events = q_2.e(new z60.s_2(withNext, emptyConsumer, onError, emptyAction)).u();
        final DataSource a = session.getSettings();
        final ActiveOrderSupplier orderSupplier = new ActiveOrderSupplier(this, 0);
        final ActiveOrderSupplier hasOrderSupplier = new ActiveOrderSupplier(this, 1);
        final RouteHolder routeHolder = new RouteHolder();
        routeHolder.logger = CardFormatter.forClass(RouteHolder.class);
        routeHolder.title = new ScreenTitle(a.screenTitle(), OrderType.PRIMARY);
        // These suppliers read orderHolder on each call, so the route sees later order changes.
        routeHolder.orderSource = new SupplierAdapter(orderSupplier, 0);
        routeHolder.hasOrder = hasOrderSupplier;
        this.routeHolder = routeHolder;
    }

    public abstract m createStateStream();

    public abstract Presenter createPresenter();

    public abstract void handleAction(final Event action);

    public m getEvents() {
        return this.events;
    }

    public final Ledger getLedger() {
        final RideStateHolder session = this.session;
        // The result is stored back on the session, so later calls see the same ledger.
        return session.ledger = (Ledger) StringTrimmer.orCreate(session.ledger, new LedgerFactory(session, 0));
    }

    @Override
    public final void addAttachable(final Attachable attachable) {
        this.subscriber.addAttachable(attachable);
    }

    public void onEvent(final String text, final ScreenTitle title, final TitleStyle style) {
    }

    /** The texts of the ride state's locale. */
    public final TextResources texts() {
        return this.session.getBillingInfo();
    }

    /** texts() under the name the offers list uses. */
    public final TextResources strings() {
        return texts();
    }

    /** The payment method texts: the locale's text set carries them too. */
    public final PaymentTexts paymentTexts() {
        return (PaymentTexts) this.session.getBillingInfo();
    }

    public final Optional getActiveOrder() {
        return Optional.ofNullable(this.orderHolder.order);
    }
}
