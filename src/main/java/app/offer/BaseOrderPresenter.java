package app.offer;

import mapping.MapContext;
import driver.bubble.OfferPostAction;
import app.di.AppComponent;
import app.dispatch9.MultiTypeHandler;
import app.order3.AbstractLocationScreen;
import app.ordercontext.ChatContext;
import app.orders.OrderModel;
import app.inject.InstanceHolder;
import app.services.OrderServices;
import app.storage.OrderStorage;
import app.booking.screen.Dispatcher;
import app.booking.screen.OfferView;
import app.driver.flow.OrderView;
import app.screens.AttachedView;
import app.ride.RouteScreen;
import app.ui.listeners.LifecycleState;
import modal.ModalState;

import app.bus.Event;
import app.screen.StateEvent;

import app.model.Measurement;

/**
 * Shared base for order presenters. It owns the order, its measurement and the route panel.
 */
public abstract class BaseOrderPresenter extends AbstractLocationScreen {

    public final MapContext eventBus;
    /** The map platform the order is drawn over, from the screen component. */
    public final mapping.MapPlatform platform = this.environment.components.screenComponent.mapPlatform();
    public final RouteScreen orderPanel;
    /** The route panel under the name the offer presenters give it. */
    public final RouteScreen mapController;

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
        this.mapController = this.orderPanel;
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

    /** The context the order is shown in, from the order services of the screen component. */
    public ChatContext getOrderContext() {
        final OrderStorage storage = this.environment.components.screenComponent.networkConfig.getOrderStorage();
        return ((OrderServices) ((InstanceHolder) storage.provider).instance).graph.orderContext;
    }

    /** An app setting changed; subclasses redraw what depends on it (the time zone). */
    public void onSettingChanged(final settings.SettingType setting) {
    }

    /**
     * Runs when the presenter is destroyed: the route panel stops following the lifecycle.
     * Subclasses also stop their sound, timers and pending requests here.
     */
    public void stopSound() {
        this.orderPanel.setState(null);
    }

    @Override
    public void onDestroy() {
        stopSound();
        super.onDestroy();
    }

    /** The order's page attaches itself, or the offer's view (as the page or offer view it is). */
    public void attachView(final OrderView view) {
        super.attachView((AttachedView) view);
    }

    public void detachView(final OrderView view) {
        super.detachView((AttachedView) view);
    }

    public void attachOfferView(final OfferView view) {
        super.attachView((AttachedView) view);
    }

    public void detachOfferView(final OfferView view) {
        super.detachView((AttachedView) view);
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

    /** The order page's modal part is attached (Dispatcher kind 7): the route panel follows its state. */
    public void onModalAttached(final ModalState state) {
        this.orderPanel.setState((LifecycleState) state);
    }

    /** The modal part is detached: the panel has no lifecycle state until the next attach. */
    public void onModalDetached(final ModalState state) {
        this.orderPanel.setState(null);
    }

    public void onStateCleared(final StateEvent state) {
        this.orderPanel.setState(null);
    }
}
