/*
 * Runs a screen for picking a route waypoint on a map. onAttach shows the waypoint the screen was
 * opened with, or one built from the last known location, and then builds a stream. That stream
 * starts from the waypoint or from loaded data, follows the map state's waypoints, and feeds
 * RoutePickerConsumers, while loadingState and confirmState are joined for a fourth consumer.
 * initState has to run first, because onAttach reads component and showWaypoint reads presenter.
 * Events 0 and 1 close the screen, and event 0 also drops the initial waypoint.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.dispatch2.AppModule;
import app.consumers.ScreenController;
import ax.WaypointPresenter;
import app.booking.screen.Dispatcher;
import app.ui.actions.DialogEvent;
import app.ui.actions.LocationPermissionAction;
import app.factory.ScreenContext;
import app.ui.events.RoutePickerViewKey;
import app.animation.MapCallback;
import integration.ServiceDispatcher;
import app.format.CardFormatter;
import nk.Repository;
import app.trip.LocationModel;
import app.ride.WaypointMapState;
import model.GeoPoint;
import protocol.Waypoint;
import wo.WaypointType;
import di.ScreenComponent;
import yj.LocationProvider;
import app.money.WaypointDefaults;
import app.money.WaypointSummary;

import java.util.Objects;

public final class RoutePickerFragment extends AbstractLocationScreen {

    /**
     * Seeded with Boolean.FALSE and joined with the map state's confirmState in onAttach.
     */
    public final m70.b_2 loadingState = m70.b_2.F(Boolean.FALSE);
    public final WaypointMapState waypointSubject;
    public ServiceDispatcher component;
    public Repository repository;
    public WaypointPresenter presenter;
    public m60.s_2 stateFlow;
    /**
     * Set by the constructor and by showWaypoint, and cleared by event 0; its value at attach time
     * decides which start sources onAttach uses.
     */
    public Waypoint initialWaypoint;
    /** The listeners that follow the picker's page while it shows a waypoint (Dispatcher kind 3 registers here). */
    public final app.order3.ViewAttachments attachments = new app.order3.ViewAttachments();

    public RoutePickerFragment(app.di.AppComponent appComponent, Waypoint waypoint) {
        super(appComponent);
        this.contentPadding = new EnumPairFactory(7);
        // The map state gets MapCallback kind 11 and is disposed on its own in onDestroyView.
        this.waypointSubject = new WaypointMapState(new MapCallback(this, 11));
        this.initialWaypoint = waypoint;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.waypointSubject.dispose();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        Dispatcher screenAction = new Dispatcher(this, 3);
        viewActions.d(screenAction);
        Waypoint startPoint = this.initialWaypoint;
        WaypointMapState mapState = this.waypointSubject;
        // When a starting waypoint exists, it is set on the map state here and again below, and
        // rendered through showWaypoint.
        if (startPoint != null) {
            mapState.setWaypoint(startPoint);
            this.showWaypoint(this.initialWaypoint);
        }
        this.updateView(RoutePickerViewKey.ENABLE_CONFIRM, Boolean.TRUE);
        Waypoint currentWaypoint = this.initialWaypoint;
        // With no starting waypoint, the last known location becomes a LOCATION waypoint; if no
        // location is known, null is set on the map state.
        if (currentWaypoint == null) {
            GeoPoint location = ((LocationProvider) this.component.delegate).lastLocation();
            if (location != null) {
                CardFormatter formatter = WaypointDefaults.formatter;
                currentWaypoint = new Waypoint(WaypointType.LOCATION);
                currentWaypoint.location = location;
            } else {
                currentWaypoint = null;
            }
        }
        mapState.setWaypoint(currentWaypoint);
        Waypoint selected = this.initialWaypoint;
        // Example: a waypoint that has a location skips both WaypointLoaders and starts from
        // x60.m.a and the waypoint itself; a waypoint without a location, or no waypoint at all,
        // uses loaders 0 and 1.
        boolean hasLocation = selected != null && selected.location != null;
        m70.b_2 waypoints = mapState.waypoints;
        m60.h_2 startSource;
        if (hasLocation) {
            startSource = app.payment3.q_2.d(x60.m.a);
        } else {
            WaypointLoader loader = new WaypointLoader(this, 0);
            startSource = app.payment3.q_2.d(new x60.q_2(loader));
        }
        // requireNonNull throws NullPointerException with the given message if the source is null.
        Objects.requireNonNull(startSource, "other is null");
        m60.m fromPoint = app.payment3.q_2.d(startSource).t();
        Objects.requireNonNull(fromPoint, "source1 is null");
        // The starting point is joined with the map state's waypoints via m60.m.f, then filtered
        // by WaypointFunctions 16 and mapped by 17.
        m60.m pointStream = m60.m.f(fromPoint, waypoints);
        WaypointFunctions filter = new WaypointFunctions(16);
        m60.m filtered = app.payment3.q_2.e(new z60.c_2(pointStream, filter, 1));
        WaypointFunctions mapper = new WaypointFunctions(17);
        m60.m mapped = app.payment3.q_2.e(new z60.d0_2(filtered, mapper, 3));
        m60.h_2 locationSource;
        if (hasLocation) {
            locationSource = m60.h_2.j(this.initialWaypoint);
        } else {
            WaypointLoader loader = new WaypointLoader(this, 1);
            m60.h_2 loaded = app.payment3.q_2.d(new x60.q_2(loader));
            WaypointFunctions toWaypoint = new WaypointFunctions(18);
            // WaypointFunctions 18 turns the loaded value into a waypoint, matching what the other
            // branch supplies directly.
            locationSource = app.payment3.q_2.d(new x60.p_2(loaded, toWaypoint, 1));
        }
        Objects.requireNonNull(locationSource, "other is null");
        m60.m fromLocation = app.payment3.q_2.d(locationSource).t();
        Objects.requireNonNull(fromLocation, "source1 is null");
        m60.m componentLoads = m60.m.f(fromLocation, mapped);
        m60.m locations = ((LocationProvider) this.component.delegate).observeLocation();
        RoutePickerConsumer locationConsumer = new RoutePickerConsumer(this, 0);
        p60.f_2 onError = r60.f_2.f;
        r60.c_2 onComplete = r60.f_2.c;
        u60.i_2 locationSubscription = new u60.i_2(locationConsumer, onError);
        locations.d(locationSubscription);
        RoutePickerConsumer beforeLoad = new RoutePickerConsumer(this, 1);
        p60.f_2 emptyConsumer = r60.f_2.d;
        // RoutePickerConsumer 1 is attached through z60.s_2 and consumer 2 through a70.q_2, so
        // both sit in the chain ahead of the subscription below.
        m60.m observed = app.payment3.q_2.e(new z60.s_2(componentLoads, beforeLoad, emptyConsumer, onComplete));
        RoutePickerConsumer resolver = new RoutePickerConsumer(this, 2);
        m60.m resolved = app.payment3.q_2.e(new a70.q_2(3, observed, resolver));
        u60.i_2 loadSubscription = new u60.i_2(emptyConsumer, onError);
        resolved.d(loadSubscription);
        m70.b_2 confirmState = mapState.confirmState;
        WaypointFunctions combiner = new WaypointFunctions(20);
        // loadingState and confirmState are joined via m60.m.c with WaypointFunctions 20, and the
        // result goes to RoutePickerConsumer 3.
        m60.m combined = m60.m.c(loadingState, confirmState, combiner);
        RoutePickerConsumer stateConsumer = new RoutePickerConsumer(this, 3);
        u60.i_2 stateSubscription = new u60.i_2(stateConsumer, onError);
        combined.d(stateSubscription);
        // These three subscriptions end with disposables, while waypointSubject is
        // disposed separately in onDestroyView.
        n60.c_2[] subscriptions = {locationSubscription, loadSubscription, stateSubscription};

        disposables.d(subscriptions);
    }

    @Override
    public final void initState(ScreenComponent appComponent) {
        navigator = appComponent.navigator();
        registry = appComponent.registry();
        ScreenContext screenContext = appComponent.eventBus.provideScreenContext();
        // ld_2.a is applied to each provided value (screen context, repository, scheduler) before
        // that value is stored.
        ld_2.a(screenContext);
        permissionChecker = screenContext;
        component = appComponent.createImageCache();
        AppModule appModule = appComponent.appModule;
        Repository loadedRepository = (Repository) appModule.repositoryProvider.get();
        ld_2.a(loadedRepository);
        repository = loadedRepository;
        // The session module is initialized before the presenter is fetched from tokenProvider.
        appComponent.sessionModule.initialize();
        presenter = (WaypointPresenter) appComponent.tokenProvider.get();
        m60.s_2 scheduler = appModule.scheduler();
        ld_2.a(scheduler);
        stateFlow = scheduler;
    }

    public final void showWaypoint(Waypoint waypoint) {
        initialWaypoint = waypoint;
        WaypointSummary summary = new WaypointSummary();
        String address = waypoint.address;
        // Example: a waypoint whose address is null and whose name is set is summarised by its
        // name; if both are null, null is passed on.
        if (address == null) {
            address = waypoint.name;
        }
        // The flag argument is true only when the waypoint has a place.
        this.presenter.renderer.fill(summary, waypoint.type, waypoint.place, address, waypoint.location, waypoint.place != null, 3);
        this.updateView(RoutePickerViewKey.SHOW_WAYPOINT, summary);
    }

    @Override
    public final void onEvent(app.bus.Event action) {
        int ordinal = ((LocationPermissionAction) ((DialogEvent) action).type).ordinal();
        // Ordinal 0 clears the waypoint and closes, ordinal 1 closes and keeps it, and any other
        // ordinal returns without closing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
        } else {
            initialWaypoint = null;
        }
        close();
    }

    @Override
    public final ScreenController createView() {
        // Kind 7 matches the EnumPairFactory set in the constructor.
        ScreenController screen = new ScreenController(viewContext(), 7);
        LocationModel presenter = ((LocationModel) screen.binding);
        presenter.closeButton.setValue(screen.icons.get("ARROW_LEFT"));
        presenter.toolbarButton.setVisible(false);
        presenter.selectButton.setActive(false);
        presenter.selectButton.setValue(screen.texts().routeTitle());
        presenter.headerView.setValue(screen.hints().pickupHint());
        return screen;
    }
}
