/*
 * Drives an order's page. On construction it subscribes to the offer source's streams and to the
 * order's route, and sends each value to an OrderActionConsumer. onEvent turns UI actions into
 * start, state-change and cancel requests. The constructor dereferences the component and
 * orderStorage fields, so initState must have set them before the constructor body runs. The ready
 * flag and pendingRequest coordinate the start request with finishing: ready is false while a
 * start is in flight, which blocks the finish action, and completion resets both.
 */
package app.offer;

import app.storage.OrderStorage;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.dispatch6.AcsRequest;

import app.api.OrderStatus;
import app.api.CancelReason;

import settings.SettingType;

import app.payment3.Rx;

import m60.m;
import m60.s_2;
import m60.t_2;

import app.chat.ArgBiFunction;

import app.model.Destination;
import model.OrderScreen;
import app.model.FeeConfirmation;

import app.driver.online.OfferSource;
import app.driver.online.SameOrderMatcher;

import app.actions.CancelActions;
import app.actions.CancelTask;
import app.calls.OrderStatusCall;
import app.commands.OfferDataSource;
import app.context.OrderStateTask;
import app.factory.ScreenContext;
import app.context.StateTask;
import app.ui.actions.DetailsEvent;
import app.ui.actions.OrderCancellationAction;
import app.di.AppComponent;
import app.dispatch2.AppModule;
import app.display.ScreenProvider;
import app.events.PresenterEvent;
import app.inject.InstanceHolder;
import app.ordercontext.ChatContext;
import app.orders.Order;
import app.booking.screen.OfferPresenter;
import app.driver.flow.BaseController;
import app.driver.flow.SwitchSupplier;
import app.refresh.RouteRefresher;
import app.runners.CancelCall;
import integration.ServiceDispatcher;
import app.services.OrderServices;
import app.status.StatusTransition;
import app.tokens.TokenHolder;
import app.user.UserRepository;

public final class OrderPresenter extends BaseOrderPresenter {

    // const fields
    public final CancelActions orderActions;

    // state fields
    public u60.f_2 pendingRequest;

    // injectable fields
    public OfferSource component;
    /**
     * Set in initState from the session store's clock and handed to CancelActions in the
     * constructor.
     */
    public AcsRequest timeProvider;
    public UserRepository userRepository;
    public s_2 orderRepository;
    public ScreenContext orderSource;
    public OrderStorage orderStorage;
    public ServiceDispatcher stateStore;
    public OfferPresenter routeTracker;
    /**
     * The order as the cancel actions read it (SwitchSupplier 27): they cancel it for a reason or
     * comment, or confirm its fee, without being given it.
     */
    // guess: the cancel calls that take no order (21 to 23) need this presenter's order.
    public final fields.FieldDetails details = new fields.FieldDetails(() -> this.order);

    public OrderPresenter(final AppComponent component, final Order order) {
        super(component, order);

        // timeProvider is read here, so it is still null unless initState has already run.
        this.orderActions = new CancelActions(
                this.timeProvider,
                new SwitchSupplier(this, 27),
                new r60.a_2(this, 3)
        );
        this.argFunction = new ArgBiFunction(24);

        // The offers stream for this order, matched with SameOrderMatcher. Its Boolean values go
        // to kind 2, which posts whether another order is running.
        final m offerObservable = Rx.fromObservable(
                new z60.d0_2(
                        this.component.offers.observe(),
                        new SameOrderMatcher((Order) this.order),
                        3
                )
        ).h();
        // All subscriptions made in this constructor share this one error handler.
        final p60.f_2 onError = r60.f_2.f;
        final u60.i_2 offerDisposable = new u60.i_2(new OrderActionConsumer(this, 2), onError);
        offerObservable.d(offerDisposable);
        final m sameOrderObservable = this.component
                .observeSameOrder((Order) this.order);
        final u60.i_2 sameOrderDisposable = new u60.i_2(new OrderActionConsumer(this, 3), onError);
        sameOrderObservable.d(sameOrderDisposable);
        // Kind 4 is given to the updates stream itself, and kind 5 receives its values; kind 5
        // either reports the order's disposal or finishes the order.
        final m updatesObservable = Rx.fromObservable(
                new z60.c_2(
                        this.component.observeUpdates(),
                        new OrderActionConsumer(this, 4),
                        5
                )
        );
        final u60.i_2 updatesDisposable = new u60.i_2(new OrderActionConsumer(this, 5), onError);
        updatesObservable.d(updatesDisposable);
        this.disposables.d(new n60.c_2[]{offerDisposable, sameOrderDisposable, updatesDisposable});
        // Paints the views once up front, before any update has arrived.
        this.refreshOrderViews();
        final OrderStorage storage = this.orderStorage;
        final Order routeOrder = (Order) this.order;
        final ChatContext orderContext = ((OrderServices) ((InstanceHolder) storage.provider).instance).graph.orderContext;
        final m trigger = m.q(Boolean.TRUE);
        // Route changes go through a RouteRefresher built with the order's context. Each resulting
        // RouteList replaces the panel's orderRoute through kind 1.
        final m routeObservable = routeOrder.route
                .observeChanges(trigger, true)
                .y(new RouteRefresher(orderContext, routeOrder, trigger, 0));
        final u60.i_2 routeDisposable = new u60.i_2(new OrderActionConsumer(this, 1), onError);
        routeObservable.d(routeDisposable);
        this.disposables.d(new n60.c_2[]{routeDisposable});
        // ready is true once construction ends; within this class only a start request sets it
        // back to false.
        this.ready = true;
    }

    /**
     * Repaints the measurement, the order info and the markers, with the camera framing the whole
     * route (mode 3). Also runs on same-order updates and on timezone changes.
     */
    public final void refreshOrderViews() {
        this.postEvent(PresenterEvent.SET_MEASUREMENT, this.measurement);
        this.postEvent(PresenterEvent.SET_ORDER_INFO, this.order);
        this.orderPanel.rebuildStops();
        this.orderPanel.setCameraMode(3);
        this.orderPanel.updateCamera(true, true);
    }

    @Override
    public void onEvent(final app.bus.Event command) {
        final p60.f_2 onError = r60.f_2.f;
        final DetailsEvent event = (DetailsEvent) command;
        final OrderCancellationAction type = (OrderCancellationAction) event.type;
        final Object data = event.payload;
        // Branches on the action's ordinal, so reordering the OrderCancellationAction constants
        // changes which branch runs. Ordinal 4 and ordinals above 8 do nothing.
        switch (type.ordinal()) {
            case 0: {
                // The finish action is ignored while a start request is in flight, because ready
                // is then false.
                if (this.ready) {
                    this.finishOrder();
                }
                break;
            }
            case 1: {
                final ScreenContext orderSource = this.orderSource;
                // The completion is wired to OrderActionRunnable kind 1, which finishes only an
                // order that was disposed or cancelled.
                final m60.a_2 stateCompletable = orderSource.stateChanged(
                        this,
                        new OrderStateTask(orderSource, (Order) this.order, 3),
                        new StateTask(orderSource, 25)
                );
                final u60.f_2 stateDisposable = new u60.f_2(0, onError, new OrderActionRunnable(this, 1));
                stateCompletable.k(stateDisposable);
                this.disposables.d(stateDisposable);
                break;
            }
            case 2: {
                final Order order = (Order) this.order;
                final StatusTransition status = new StatusTransition(OrderStatus.STARTED, null);
                // A new start request is made only when none is stored or the stored one's c()
                // check holds. OrderActionRunnable kind 0 clears the stored request.
                if (this.pendingRequest == null || this.pendingRequest.c()) {
                    // Setting ready to false blocks case 0 from finishing until
                    // OrderActionRunnable kind 0 sets it back.
                    this.ready = false;
                    this.postEvent(PresenterEvent.SET_WORKING, true);
                    final ChatContext status2 = this.getOrderContext();
                    final Destination version = order.getLocation().destination;
                    final OrderStatus context2 = order.getStatus();
                    final OrderScreen position = ((ScreenProvider) this.stateStore.screenSource).getScreen();
                    // The call carries the order's context, its destination and current status,
                    // the target transition to STARTED, and the current screen.
                    final OrderStatusCall call = new OrderStatusCall(
                            status2, version, context2, status, position, this.userRepository, this.orderRepository
                    );
                    final t_2 request = Rx.fromSingle(new a70.e_2(call, 0));
                    // pendingRequest keeps this subscription. OrderActionConsumer kind 0 receives
                    // the StatusResult and emits NOTIFY_STATUS_UPDATE_FAILED when the result is
                    // not a success.
                    this.pendingRequest = Rx.fromSingle(
                            new a70.j_2(request, new OrderActionRunnable(this, 0), 0)
                    ).k(new OrderActionConsumer(this, 0), onError);
                }
                break;
            }
            case 3: {
                // Cancels the order with CancelCall kind 20 and keeps the resulting subscription
                // in disposables.
                final Order order = (Order) this.order;
                this.disposables.d(
                        Rx.fromCompletable(new v60.g_2(new CancelCall(20, this.orderActions, order), 0)).j()
                );
                break;
            }
            case 5: {
                this.disposables.d(
                        Rx.fromCompletable(new v60.f_2(new CancelTask(this.orderActions, 0), 2)).j()
                );
                break;
            }
            case 6: {
                // The payload must be a CancelReason here, a String in case 7 and a
                // FeeConfirmation in case 8; any other type makes the cast throw
                // ClassCastException.
                final CancelReason reason = (CancelReason) data;
                this.disposables.d(
                        Rx.fromCompletable(new v60.g_2(new CancelCall(21, this.orderActions, reason), 0)).j()
                );
                break;
            }
            case 7: {
                final String reason = (String) data;
                this.disposables.d(
                        Rx.fromCompletable(new v60.g_2(new CancelCall(22, this.orderActions, reason), 0)).j()
                );
                break;
            }
            case 8: {
                final FeeConfirmation reason = (FeeConfirmation) data;
                this.disposables.d(
                        Rx.fromCompletable(new v60.g_2(new CancelCall(23, this.orderActions, reason), 0)).j()
                );
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void stopSound() {
        super.stopSound();
        // After the base clears the panel's state, the pending start request, which may be null,
        // is passed to i0_2.b.
        i0_2.b(this.pendingRequest);
    }

    @Override
    public BaseController createView() {
        // Returns the tracker built in initState; it is null if initState has not run.
        return this.routeTracker;
    }

    @Override
    public void onSettingChanged(final SettingType setting) {
        super.onSettingChanged(setting);
        // Only a timezone change repaints the views; the base does nothing for any setting, so
        // other settings are ignored.
        if (setting == SettingType.TIMEZONE) {
            this.refreshOrderViews();
        }
    }

    @Override
    public void initState(final di.ScreenComponent component) {
        // Fills the fields the constructor reads, among them component, timeProvider, orderStorage
        // and userRepository.
        this.navigator = component.navigator();
        this.registry = component.registry();
        final ScreenContext current = component.screens.screenContext();
        ld_2.a(current);
        this.permissionChecker = current;
        this.component = component.offerSource();
        final TokenHolder tokenHolder = (TokenHolder) component.tokenProvider.get();
        this.timeProvider = component.sessionStore.getClock();
        final AppModule stateBundle = component.appModule;
        final UserRepository userRepository = (UserRepository) stateBundle.userProvider.get();
        ld_2.a(userRepository);
        this.userRepository = userRepository;
        final s_2 lifecycleState = stateBundle.getLifecycleState();
        ld_2.a(lifecycleState);
        this.orderRepository = lifecycleState;
        // Fetched again from screens, separately from the one stored in permissionChecker.
        final ScreenContext orderSource = component.screens.screenContext();
        ld_2.a(orderSource);
        this.orderSource = orderSource;
        this.orderStorage = component.networkConfig.getOrderStorage();
        // stateStore supplies the screen source that is read when a start request is built.
        this.stateStore = component.createImageCache();
        final OfferDataSource dataSource = stateBundle.getOfferDataSource();
        ld_2.a(dataSource);
        // getController returns this tracker. It gets its own token holder from the provider: the
        // address resolver it shows the order's addresses with.
        final OfferPresenter presenter = new OfferPresenter(dataSource);
        presenter.addressResolver = (TokenHolder) component.tokenProvider.get();
        this.routeTracker = presenter;
    }
}
