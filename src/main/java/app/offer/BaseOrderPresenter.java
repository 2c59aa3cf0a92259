package app.offer;

import mapping.MapContext;
import driver.bubble.OfferPostAction;
import app.di.AppComponent;
import app.dispatch9.MultiTypeHandler;
import app.order3.AbstractLocationScreen;
import app.ordercontext.ChatContext;
import app.orders.OrderModel;
import app.booking.screen.Dispatcher;
import app.ride.RouteScreen;
import app.ui.listeners.LifecycleState;

import app.bus.Event;
import app.screen.StateEvent;

import app.model.Measurement;

/**
 * Shared base for order presenters. It owns the order, its measurement and the route panel.
 */
public abstract class BaseOrderPresenter extends AbstractLocationScreen {

    public final MapContext eventBus;
    public final RouteScreen orderPanel;

    public final OrderModel order;
    public final Measurement measurement;
    
    public boolean ready;

    public BaseOrderPresenter(final AppComponent component, final OrderModel order) {
        super(component);
        this.order = order;
        // Reads navigator, and below platform, so the super constructor must have set both.
        this.measurement = this.navigator.getServices().measurement;
        final ChatContext state = this.getOrderContext();
        this.eventBus = this.platform.getEventBus();
        // isCancelable() is called during construction, so a subclass override runs before that
        // subclass's own fields are set.
        this.orderPanel = new RouteScreen(
                this.eventBus,
                state.routeSource,
                order,
                this.isCancelable(),
                this.navigator.getRouteFinder(),
                this.platform.getClock(),
                new OfferPostAction(this, 18),
                new MultiTypeHandler(this, 28)
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers a new dispatcher with the lifecycle on every start.
        this.lifecycle.register(new Dispatcher(this, 7));
    }

    @Override
    public void onDisposeEvent(final Event event) {
        // Dispose and reset events are cast to StateEvent; any other event type throws
        // ClassCastException.
        this.onStateChanged((StateEvent) event);
    }

    @Override
    public void onResetEvent(final Event event) {
        this.onStateCleared((StateEvent) event);
    }

    @Override
    public void onStateChanged(final StateEvent event) {
        super.onStateChanged(event);
        // The panel follows the current lifecycle state; onStateCleared sets it back to null.
        this.orderPanel.setState((LifecycleState) event);
    }

    public void setReady(final boolean readyState) {
        this.ready = readyState;
    }

    public boolean isCancelable() {
        return true;
    }

    /** Whether the screen runs and has its view. */
    public boolean isActive() {
        return this.started && this.view != null;
    }

    /** Closes the dialog shown for this screen, if any. */
    public void dismissDialogs() {
        if (this.host != null) {
            this.host.dialogController.dismiss();
        }
    }

    public void onStateCleared(final StateEvent state) {
        this.orderPanel.setState(null);
    }
}
