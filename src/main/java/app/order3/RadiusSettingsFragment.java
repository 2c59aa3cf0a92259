/*
 * Drives the working-radius settings screen: onAttach subscribes to location updates and to
 * several views of the AvailabilityTimer's remaining value, createView fills the radius label and
 * wires the toggles, and onEvent starts or releases timer tasks or saves the radius. initState has
 * to run before onAttach, because onAttach dereferences routeStore and locationComponent.
 * Subscriptions made in onAttach and in saves go into super.disposables, while the local
 * disposables field is released in onDestroyView.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ze_2;

import app.consumers.ScreenController;
import app.booking.screen.Dispatcher;
import app.ui.actions.WorkingRadiusAction;
import app.ui.actions.WalletEvent;
import app.settings.SettingsStore;
import app.api.DriverSettings;
import app.adapter.TypeSystemAdapter;
import integration.ServiceDispatcher;
import app.pipeline2.DeferredAction;
import app.dispatch9.MultiTypeHandler;
import app.ride.RadiusMapState;
import ui.SwitchScreen;
import app.payment4.DependencyHolder;
import app.di.ApiHolder;
import di.ScreenComponent;
import yj.LocationProvider;
import app.driver.online.AvailabilityTimer;
import app.driver.online.OfferTimerOperator;
import app.radius.presenter.WorkingRadiusState;
import zz.SwitchListener;

public final class RadiusSettingsFragment extends AbstractOrderScreen {

    /**
     * Set in initState from createRouteService; its subject holds the radius value that createView
     * and the save branch of onEvent read.
     */
    public AvailabilityTimer routeStore;
    /**
     * Set in initState from createImageCache; only its delegate is used, cast to LocationProvider
     * in onAttach.
     */
    public ServiceDispatcher locationComponent;
    /**
     * Keeps the task from the last awaitExpiry call so that a later event can pass it to i0_2.b;
     * it stays null until the first such event.
     */
    public q60.a_2 pendingTask;
    /**
     * This field hides super.disposables; onAttach hands it to the MultiTypeHandler that receives
     * location updates.
     */
    public final RadiusMapState disposables = new RadiusMapState();
    /** The working radius the screen shows around the driver. */
    public final app.map.WorkingRadius workingRadius = new app.map.WorkingRadius();

    public RadiusSettingsFragment(app.di.AppComponent appComponent) {
        super(appComponent);
        // Kind 17 here matches the ScreenController kind that createView builds.
        contentPadding = new EnumPairFactory(17);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // disposables is released here, separately from the subscriptions that onResume places in
        // super.disposables.
        disposables.dispose();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        m60.m locationSingle = ((LocationProvider) locationComponent.delegate).observeLocation();
        MultiTypeHandler locationHandler = new MultiTypeHandler(disposables, 8);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 subscription0 = new u60.i_2(locationHandler, onError);
        locationSingle.d(subscription0);
        // Each observeRemaining call gives its own source: the plain one feeds RadiusConsumer 0,
        // and the next two pass through OfferTimerOperator with arguments 1 and 3 before reaching
        // RadiusConsumers 1 and 2.
        m60.m availability = routeStore.observeRemaining();
        RadiusConsumer availabilityConsumer = new RadiusConsumer(this, 0);
        u60.i_2 subscription1 = new u60.i_2(availabilityConsumer, onError);
        availability.d(subscription1);
        AvailabilityTimer timer = routeStore;
        m60.m singleSource = timer.observeRemaining();
        OfferTimerOperator offer1 = new OfferTimerOperator(timer, 1);
        // The operator is built over the same timer, applied through z60.d0_2, and h() is then
        // called on the result.
        m60.m offerSource1 = app.payment3.q_2.e(new z60.d0_2(singleSource, offer1, 3)).h();
        RadiusConsumer offerConsumer1 = new RadiusConsumer(this, 1);
        u60.i_2 subscription2 = new u60.i_2(offerConsumer1, onError);
        offerSource1.d(subscription2);
        AvailabilityTimer timer1 = routeStore;
        m60.m singleSource1 = timer1.observeRemaining();
        OfferTimerOperator offer3 = new OfferTimerOperator(timer1, 3);
        m60.m offerSource3 = app.payment3.q_2.e(new z60.d0_2(singleSource1, offer3, 3)).h();
        RadiusConsumer offerConsumer3 = new RadiusConsumer(this, 2);
        u60.i_2 subscription3 = new u60.i_2(offerConsumer3, onError);
        offerSource3.d(subscription3);
        n60.c_2[] subs = {subscription0, subscription1, subscription2, subscription3};
        // All four subscriptions are registered together, so they share one lifetime in
        // super.disposables.
        super.disposables.d(subs);
        Dispatcher screen = new Dispatcher(this, 5);
        viewActions.d(screen);
    }

    @Override
    public final void initState(ScreenComponent appComponent) {
        navigator = appComponent.navigator();
        registry = appComponent.registry();
        routeStore = appComponent.createRouteService();
        locationComponent = appComponent.createImageCache();
    }

    @Override
    public final void onEvent(app.bus.Event action) {
        // Dispatch is by ordinal, so reordering WorkingRadiusAction constants changes which
        // branch runs.
        int orderViewMode = ((WorkingRadiusAction) ((WalletEvent) action).type).ordinal();
        switch (orderViewMode) {
            case 0: {
                close();
                return;
            }
            case 1: {
                // The previous pendingTask always goes through i0_2.b before being replaced. Only
                // the latest awaitExpiry task stays referenced.
                i0_2.b(this.pendingTask);
                AvailabilityTimer previousRadiusValue = this.routeStore;
                this.pendingTask = (q60.a_2) previousRadiusValue.awaitExpiry(1).j();
                return;
            }
            case 2: {
                // Releases the current task without starting a new one, so pendingTask still holds
                // its old reference.
                i0_2.b(this.pendingTask);
                return;
            }
            case 3: {
                i0_2.b(this.pendingTask);
                AvailabilityTimer periodTimer = this.routeStore;
                // Same as case 1, but awaitExpiry gets argument 2.
                this.pendingTask = (q60.a_2) periodTimer.awaitExpiry(2).j();
                return;
            }
            case 4: {
                i0_2.b(this.pendingTask);
                return;
            }
            case 5: {
                AvailabilityTimer timer = this.routeStore;
                m70.b_2 availabilitySubject = timer.subject;
                // A null subject value counts as 0, which fails the positive check below unless
                // the saved value is also 0.
                long actualRadius = (long) (availabilitySubject.G() != null ? ((Long) availabilitySubject.G()) : 0L);
                DependencyHolder session = timer.session;
                TypeSystemAdapter adapter = session.adapter;
                m60.a_2 update;
                // Only store the radius when it differs from the saved one
                if (actualRadius != ze_2.a(((SettingsStore) adapter.secondary).currentRadius(), ((SettingsStore) adapter.secondary).defaults().searchRadius.longValue())) {
                    TypeSystemAdapter target = session.adapter;
                    if (actualRadius <= 0L) {
                        Throwable error = new Throwable("Radius should be positive number.");
                        update = app.payment3.q_2.b(new v60.f_2(error, 1));
                    } else {
                        DriverSettings settings = ((SettingsStore) target.secondary).current().copy();
                        // The cast keeps only the low 32 bits of the long.
                        settings.radius = (int) actualRadius;
                        update = ((ApiHolder) target.delegate).api.updateSettings(settings);
                    }
                } else {
                    update = app.payment3.q_2.b(v60.h_2.a);
                }
                // Whichever branch built update, completion runs DeferredAction 14, errors go to
                // r60.f_2.f, and the observer is kept in super.disposables next to the onAttach
                // subscriptions.
                DeferredAction onComplete = new DeferredAction(this, 14);
                p60.f_2 onError = r60.f_2.f;
                u60.f_2 observer = new u60.f_2(0, onError, onComplete);
                update.k(observer);
                n60.c_2[] subs = {observer};
                super.disposables.d(subs);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final ScreenController createView() {
        ScreenController screen = new ScreenController(this.viewContext(), 17);
        WorkingRadiusState view = (WorkingRadiusState) screen.model;
        // The label starts from the current radius (guess), before any toggle listener is attached.
        view.increaseStartSubject.setText(String.valueOf(routeStore.subject.G() != null ? (Long) routeStore.subject.G() : 0L));
        SwitchScreen primaryToggle = view.increaseStopSubject;
        // Each toggle gets two SwitchListeners on the same screen: indexes 0 and 1 for the primary
        // toggle, and 2 and 3 for the secondary one.
        primaryToggle.subject = new SwitchListener(screen, 0);
        primaryToggle.pendingAction = new SwitchListener(screen, 1);
        SwitchScreen secondaryToggle = view.decreaseStartSubject;
        secondaryToggle.subject = new SwitchListener(screen, 2);
        secondaryToggle.pendingAction = new SwitchListener(screen, 3);
        return screen;
    }

    /** Re-renders the working radius the screen holds now (after a save completes). */
    public final void updateView() {
        Long radius = this.workingRadius.radius;
        // With no stored radius, nothing is refreshed or posted.
        if (radius == null) {
            return;
        }
        this.workingRadius.refresh();
        this.workingRadius.update(true, true);
        // The value is posted only after refresh and update(true, true) have run on workingRadius.
        postValue(app.ui.events.RadiusEvent.UPDATE_WORKING_RADIUS_VALUE, radius);
    }
}
