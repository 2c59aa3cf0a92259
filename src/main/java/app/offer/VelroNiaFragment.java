/*
 * Shows an incoming driver offer as an instant booking and reacts while it is open. The
 * constructor adds listener to the offer's listeners, and stopSound removes it. initState gathers
 * the services and builds the InstantBookingScreen with its four fields filled and disabled.
 * onAttach opens streams for acceptance (cancelable items only), markers fed by stateSubject,
 * location availability, first offer, online status, offer source and session. bindOfferView
 * derives the accept state from expiry, acceptance and timedOut, then drives the sound and the
 * expiry timer. refreshOfferView pushes offer info, the marker pair and the ETA text. onEvent
 * turns OfferAction ordinals into refusals, hand-ons, a permission request, ETA setup and
 * online-status changes.
 */
package app.offer;

import app.pipeline2.DeferredAction;
import actions.SetEtaAction;

import app.analytics.Analytics;

import api.EtaApi;

import app.driver.online.StatusCallbacks;

import app.booking.screen.InstantBookingScreen;
import booking.InstantBookingView;

import callbacks.OfferStatusCallbacks;

import app.chat.ArgBiFunction;
import chat.ErrorHandlers;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ze_2;

import app.di.AppComponent;

import core.CoreComponent;

import data.EtaService;
import data.SessionStore;

import decisions.DecisionFilters;
import decisions.OfferDecisions;

import di.SessionComponent;

import app.driver.online.AcceptedOfferHandler;
import dispatch.OfferFilters;
import app.driver.online.OfferSource;
import app.driver.online.OnlineStatusController;
import dispatch.StatusMappers;

import driver.OfferAction;
import driver.OfferActionType;

import events.CustomEventType;
import events.EstimationInfo;
import app.ui.events.OfferEventType;
import events.OfferAcceptState;
import app.ui.events.OrderCostEvent;

import extensions.ResultMappers;

import app.factory.ScreenAction;
import app.factory.ScreenCallback;
import app.factory.ScreenContext;

import functions.SessionMappers;

import app.model.Destination;
import app.geo.GeoLocation;
import model.GeoPoint;
import geo.LabeledLocation;
import geo.LocationProvider;
import geo.Pickup;
import geo.Place;
import app.units.MeasurementUnit;

import handlers.StatusHandlers;

import app.api.ItemRecord;

import java.util.ArrayList;
import java.util.Objects;

import app.payment3.q_2;

import app.ui.listeners.ChallengeFragment;
import app.ui.listeners.LabeledMarker;

import app.session.DriverSession;

import app.format.CardFormatter;

import m60.m;

import app.maps.StyledPoint;

import markers.MarkerLabel;

import navigation.Navigator;

import app.offers.VelroNia;
import app.orders.Offer;

import permissions.PermissionRequester;

import app.location.LocationTracker;

import app.driver.flow.ErrorLogHandler;
import app.presentation.binding.Presenter;

import app.ride.RouteScreen;

import rides.OfferRepository;

import app.bus.TypedEvent;


import session.SessionState;

import app.misc.AndroidSoundManager;

import driver.bubble.OfferPostAction;

import app.misc.MainHandler;


import ui.IconField;
import ui.LabelField;
import ui.TextField2;

import util.Locations;
import geo.OfferPair;
import app.money.ServerClock;
import app.money.StringTrimmer;

import x60.o_2;

import z60.d0_2;

/**
 * Presenter for an incoming driver offer. It keeps at most one expiry runnable posted, and sets
 * timedOut once the offer times out. The subscriptions it opens in onAttach live in the shared
 * subscriptions container.
 */
public final class VelroNiaFragment extends BaseOfferPresenter {
    /**
     * Supplies firstOffer and source.observe() to onAttach. It is set in initState.
     */
    public OfferSource offerRouter;
    /**
     * The route requests' settings: scheduler is the reference to the route service they go
     * through. Nothing in the app graph builds a route service yet, so it stays unset.
     */
    public final PipelineConfig pipelineConfig = new PipelineConfig();

    public static final class PipelineConfig {
        public app.common.TaggedRef scheduler;
    }
    /**
     * Its state updates and statusChanges feed the status stream in onAttach. onEvent calls
     * changeOnlineStatus and setBusy on it.
     */
    public OnlineStatusController offerInteractor;
    /**
     * Used in onAttach only for observeAcceptance, and only for cancelable items.
     */
    public OfferRepository rideCoordinator;
    /**
     * Its tracker's availability stream is watched in onAttach.
     */
    public DriverSession locationSource;
    public SessionState sessionState;
    public InstantBookingScreen offerPresenter;
    /**
     * refreshOfferView publishes to stateSubject only while this is non-null.
     */
    public GeoPoint offerMarker;
    /**
     * Sent along with estimated time and distance in sendEstimationInfo.
     */
    public GeoPoint estimationLocation;
    /**
     * Null whenever this presenter has no expiry posting pending. A new instance with index 19 is
     * made for each posting.
     */
    public OfferPostAction expiryRunnable;
    /**
     * Set by onEvent case 1 and not reset here. Once it is true, bindOfferView stops the sound and
     * marks the accept state as timed out.
     */
    public boolean timedOut;
    /**
     * Set by onEvent case 7 before the online-status change is requested.
     */
    public boolean retryPending;
    public com.google.android.gms.maps.model.LatLng lastLocation;
    /**
     * The source of the marker stream opened in onAttach. refreshOfferView pushes OfferPair values
     * into it.
     */
    public final m70.b_2 stateSubject = m70.b_2.E();
    /**
     * The same instance is added in the constructor and removed in stopSound, so the removal
     * matches the addition.
     */
    public final PresenterHolder listener = new PresenterHolder(this);
    public Boolean cachedFlag = null;
    public final long startTimeMillis;

    public VelroNiaFragment(AppComponent host, VelroNia velroNia) {
        super(host, velroNia);
        ((VelroNia) offer).listeners.add(listener);
        SessionComponent component = getComponent();
        mapController.followUser = true;
        // initState also assigns navigator3, from the core component's clock, so whichever runs
        // last decides the value.
        navigator3 = component.clock;
        // The working radius (the driver's saved one, else the configured one), taken once at
        // construction. It is never recomputed.
        startTimeMillis = ze_2.a(appSettings.getTimestamp(), appSettings.getConfig().timeOffset);
        eventMapper = new ArgBiFunction(25);
    }

    @Override
    public final void stopSound() {
        super.stopSound();
        OfferPostAction expiryRunnable = this.expiryRunnable;
        if (expiryRunnable != null) {
            handler.removeCallbacks(expiryRunnable);
            this.expiryRunnable = null;
        }
        VelroNia velroNia = (VelroNia) offer;
        PresenterHolder listener = this.listener;
        // After this, changes to the offer no longer reach this presenter.
        velroNia.listeners.remove(listener);
    }

    @Override
    public final void onAttach() {
        // Passed as the third handler of the two o subscriptions below.
        r60.c_2 emptyAction = r60.f_2.c;
        super.onAttach();
        bindOfferView();
        Analytics.logEvent("Driver_IncomingOffer");
        bindWorkingState();
        VelroNia velroNia = (VelroNia) offer;
        ItemRecord item = velroNia.getItem();
        m visibility = resumedState;
        n60.b_2 subscriptions = this.subscriptions;
        // A null item or a non-cancelable item skips the acceptance stream entirely.
        if (item != null && item.cancelable) {
            OfferRepository repository = this.rideCoordinator;
            // Handler 3 receives acceptance results and handler 4 receives failures.
            m acceptance = repository.observeAcceptance(velroNia, visibility.h());
            OfferActionHandler onAccepted = new OfferActionHandler(this, 3);
            OfferActionHandler onFailed = new OfferActionHandler(this, 4);
            u60.i_2 acceptanceObserver = new u60.i_2(onAccepted, onFailed);
            acceptance.d(acceptanceObserver);
            subscriptions.d(acceptanceObserver);
        }
        DecisionFilters markerFilter = new DecisionFilters(29);
        m70.b_2 stateSubject = this.stateSubject;
        // stateSubject values pass DecisionFilters(29), then OfferMappers(0), then handler 11; the
        // results reach handler 12.
        m markerUpdates = q_2.e(new z60.c_2(stateSubject, markerFilter, 5));
        OfferMappers markerMapper = new OfferMappers(0);
        m mappedMarkers = q_2.e(new z60.c_2(markerUpdates, markerMapper, 1)).y(new OfferActionHandler(this, 11));
        OfferActionHandler onMarker = new OfferActionHandler(this, 12);
        p60.f_2 onErrorMissing = r60.f_2.f;
        u60.i_2 markerObserver = new u60.i_2(onMarker, onErrorMissing);
        mappedMarkers.d(markerObserver);
        subscriptions.d(markerObserver);
        m availability = ((LocationTracker) locationSource.tracker).observeAvailability();
        m visibilityChanges = visibility.h().v();
        Boolean initial = Boolean.TRUE;
        // The OfferActionHandler index chooses the reaction for each stream: 5 for availability
        // with visibility, 6 for the first offer, 7 for status, 8 for source, 9 for the first
        // session value and 10 for session changes.
        m combined = availability.i(m.f(m.q(initial), visibilityChanges), false);
        OfferActionHandler onAvailability = new OfferActionHandler(this, 5);
        u60.i_2 availabilityObserver = new u60.i_2(onAvailability, onErrorMissing);
        combined.d(availabilityObserver);
        m60.h_2 firstOffer = offerRouter.firstOffer();
        OfferMappers offerMapper = new OfferMappers(1);
        n60.c_2 offerDisposable = q_2.d(new x60.p_2(firstOffer, offerMapper, 0)).o(new OfferActionHandler(this, 6), onErrorMissing, emptyAction);
        OnlineStatusController statusController = this.offerInteractor;
        m70.b_2 statusUpdates = statusController.state.updates;
        StatusMappers statusMapper = new StatusMappers(statusController, 2);
        // The controller's state updates, mapped by StatusMappers, are taken together with its
        // statusChanges before DecisionFilters(26) is applied.
        m statusChanges = m.s(q_2.e(new d0_2(statusUpdates, statusMapper, 3)), statusController.statusChanges).h();
        DecisionFilters statusFilter = new DecisionFilters(26);
        m filteredStatus = q_2.e(new z60.c_2(statusChanges, statusFilter, 5));
        OfferActionHandler onStatus = new OfferActionHandler(this, 7);
        u60.i_2 statusObserver = new u60.i_2(onStatus, onErrorMissing);
        filteredStatus.d(statusObserver);
        // Source values pass OfferFilters(12) and are then mapped by DecisionFilters(27).
        m sourceUpdates = offerRouter.source.observe().r(new OfferFilters(12));
        DecisionFilters sourceMapper = new DecisionFilters(27);
        m mappedSource = q_2.e(new d0_2(sourceUpdates, sourceMapper, 3));
        OfferActionHandler onSource = new OfferActionHandler(this, 8);
        u60.i_2 sourceObserver = new u60.i_2(onSource, onErrorMissing);
        mappedSource.d(sourceObserver);
        // The casts assume the session store is a SessionStore whose holder's subject is an
        // m70.b_2.
        m60.h_2 sessionFirst = ((m70.b_2) ((SessionStore) sessionState.store).holder.subject).j();
        SessionMappers sessionMapper = new SessionMappers(17);
        m60.h_2 mappedSession = q_2.d(new o_2(sessionFirst, sessionMapper, 0));
        SessionMappers sessionFilter = new SessionMappers(18);
        n60.c_2 sessionDisposable = q_2.d(new x60.p_2(mappedSession, sessionFilter, 1)).o(new OfferActionHandler(this, 9), onErrorMissing, emptyAction);
        m sessionChanges = sessionState.observeChanges();
        OfferActionHandler onSessionChange = new OfferActionHandler(this, 10);
        u60.i_2 sessionObserver = new u60.i_2(onSessionChange, onErrorMissing);
        sessionChanges.d(sessionObserver);
        // The availability, first-offer, status, source and session observers are added to
        // subscriptions together, after all of them have been subscribed.
        subscriptions.d(availabilityObserver, offerDisposable, statusObserver, sourceObserver, sessionDisposable, sessionObserver);
    }

    @Override
    public final boolean isRegistrable() {
        return false;
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        appSettings = component.settings();
        contactService = component.contactService();
        var screens = component.screens;
        ScreenContext screenContext = screens.screenContext();
        ld_2.a(screenContext);
        this.screenContext = screenContext;
        // Used by onEvent for declineOffer and handleOffer, and by sendEtaSetup for its
        // etaService.
        offerRepository = (AcceptedOfferHandler) component.offerHandlerProvider.get();
        ScreenContext dialogContext = screens.screenContext();
        ld_2.a(dialogContext);
        this.dialogContext = dialogContext;
        CoreComponent core = component.core;
        ServerClock clock = core.clock();
        ld_2.a(clock);
        navigator3 = clock;
        offerRouter = component.offerSource();
        this.offerInteractor = (OnlineStatusController) component.statusControllerProvider.get();
        this.rideCoordinator = component.repositories.offerRepository();
        locationSource = component.driverSession();
        sessionState = component.sessionState();
        xk.ScreenContext viewContext = core.viewContext();
        ld_2.a(viewContext);
        InstantBookingScreen presenter = new InstantBookingScreen(viewContext);
        InstantBookingView view = (InstantBookingView) presenter.binder;
        // The title, subtitle, spinner and icon are given their values from the presenter's
        // strings and icons. All of them, and the extra view, start disabled.
        view.titleView.setValue(presenter.getStrings().primaryLabel());
        view.titleView.setEnabled(false);
        LabelField subtitleView = view.subtitleView;
        subtitleView.setValue(presenter.getStrings().secondaryLabel());
        subtitleView.setEnabled(false);
        view.extraView.setEnabled(false);
        TextField2 spinnerField = view.spinnerField;
        spinnerField.setEnabled(false);
        spinnerField.setValue(presenter.getStrings().tertiaryLabel());
        IconField iconView = view.iconView;
        iconView.setEnabled(false);
        iconView.setValue(presenter.icons.get("IC_HAND"));
        presenter.navigator = (Navigator) component.navigatorProvider.get();
        ServerClock presenterClock = core.clock();
        ld_2.a(presenterClock);
        presenter.clock = presenterClock;
        AndroidSoundManager soundManager = (AndroidSoundManager) core.soundManagerProvider.get();
        ld_2.a(soundManager);
        presenter.soundManager = soundManager;
        presenter.addressResolver = (address.AddressResolver) component.addressResolverProvider.get();
        // The presenter's own navigator, as the offer presenter and as the order screen
        // (BaseOrderPresenter reads its services and route while it is made).
        navigator = (Navigator) component.navigatorProvider.get();
        ((app.order3.AbstractOrderScreen) this).navigator = (app.navigation.ScreenNavigator) navigator;
        // registry is set only here.
        registry = component.registry();
        this.offerPresenter = presenter;
    }

    @Override
    public final boolean isCancelable() {
        // Called while the base presenter is made, before offer is set: order is the same offer.
        ItemRecord item = ((VelroNia) order).getItem();
        return item != null && item.cancelable;
    }

    @Override
    public final void onOfferChanged(VelroNia changed) {
        super.onOfferChanged(changed);
        // A cancelled offer is acted on only while the presenter is active. It is rejected with
        // the same reason code as a refusal in onEvent case 0, then dismissed.
        if (changed.cancelled && isActive()) {
            OfferDecisions.reject(((VelroNia) offer).getDestination(), false, 2);
            dismiss();
        }
    }

    @Override
    public final void bindOfferView() {
        // Removing and nulling the old posting first keeps at most one pending.
        OfferPostAction expiryRunnable = this.expiryRunnable;
        MainHandler handler = this.handler;
        if (expiryRunnable != null) {
            handler.removeCallbacks(expiryRunnable);
            this.expiryRunnable = null;
        }
        VelroNia velroNia = (VelroNia) offer;
        final Long f = velroNia.getReceivedAt();
        final Long i = velroNia.getExpiresAt();
        // b is true for an offer that is not accepted and has an expiry; l marks acceptance; m is
        // whether the offer can be accepted now.
        final boolean b = !velroNia.isAccepted() && i != null;
        final boolean l = velroNia.isAccepted();
        final boolean m = velroNia.isAcceptable(navigator3.now());
        // For example, an acceptable, unaccepted offer that has not timed out gives flags b, true,
        // true, false, true, false. Once timedOut is set, the middle three are all false, the
        // seventh is !l and the last is true.
        OfferAcceptState this$1 = new OfferAcceptState(i, f, b, m && !this.timedOut, m && !this.timedOut && !l, !m && !this.timedOut, !l, this.timedOut);
        sendEvent(OfferEventType.CUSTOM, new OrderCostEvent(CustomEventType.UPDATE_OFFER_ACCEPT_STATE, this$1));
        // The sound plays only while b holds and the offer has not timed out. Every other case
        // sends STOP_SOUND with false.
        if (b && !this.timedOut) {
            sendSignal(OfferEventType.PLAY_SOUND);
        }
        else {
            sendEvent(OfferEventType.STOP_SOUND, Boolean.FALSE);
        }
        if (i != null) {
            // Delay until expiry. For example, expiresAt 60000 and now 45000 posts the runnable
            // after 15000 ms. A delay of zero or less (expired, as this binding showed) posts nothing.
            final long n = i - navigator3.now();
            if (n > 0L) {
                this.expiryRunnable = new OfferPostAction(this, 19);
                handler.postDelayed(this.expiryRunnable, n);
            }
        }
    }

    @Override
    public final void refreshOfferView() {
        // Measurement and offer info go first, then the map is reset before the estimation info is
        // sent.
        sendEvent(OfferEventType.SET_MEASUREMENT, measurement);
        Offer current = offer;
        sendEvent(OfferEventType.SET_OFFER_INFO, current);
        mapController.reset();
        sendEstimationInfo((VelroNia) current);
        GeoPoint offerMarker = this.offerMarker;
        // A null pickup gives an OfferPair with a null location. A pickup without a place gives a
        // location with a null label.
        if (offerMarker != null) {
            Pickup pickup = ((VelroNia) current).getPickup();
            Object location = null;
            if (pickup != null) {
                GeoPoint point = pickup.point;
                Place place = pickup.place;
                String label = null;
                if (place != null) {
                    label = place.name;
                }
                GeoLocation pickupLocation = Locations.toLocation(point);
                LabeledLocation labeled = new LabeledLocation();
                labeled.location = pickupLocation;
                labeled.label = label;
                location = labeled;
            }
            OfferPair data = new OfferPair(offerMarker, location);
            // Reaches the marker stream opened in onAttach.
            this.stateSubject.onNext(data);
        }
        this.updateEtaText();
    }

    public final void sendEtaSetup(final Long n) {
        // autoSetupEta only decides which analytics event is logged; the request below is the same
        // either way.
        if (autoSetupEta) {
            Analytics.logEvent("Driver_ETASetupAuto_Set");
        }
        else {
            Analytics.logEvent("Driver_ETASetup_Set");
        }
        AcceptedOfferHandler handler = offerRepository;
        VelroNia velroNia = (VelroNia) offer;
        // n must not be null. Unboxing a null Long throws NullPointerException after the analytics
        // event and before any request is built.
        long seconds = n;
        EtaService etaService = handler.etaService;
        Destination destination = velroNia.getDestination();
        EtaApi api = etaService.api;
        SetEtaAction action = new SetEtaAction(api, destination, seconds);
        // The action is sent through the repository's ETA service API for the offer's destination.
        // The resulting handle is kept in subscriptions.
        final n60.c_2[] a = { q_2.b(new v60.g_2(action, 0)).j() };
        subscriptions.d(a);
    }

    public final void updateEtaText() {
        final Long g = ((VelroNia) offer).getEstimatedTime();
        GeoPoint firstPoint = null;
        String title;
        // Estimates of 100 or less, or none at all, give no title. For example, 100 shows nothing
        // while 101 is formatted in the configured units.
        if (g != null && g > 100L) {
            MeasurementUnit units = appSettings.getConfig().units;
            title = durationFormatter.forUnits(units).format(g.longValue(), true);
        }
        else {
            title = null;
        }
        final RouteScreen q0 = mapController;
        q0.selectedRouteTitle = title;
        final LabeledMarker textMarker = q0.textMarker;
        ChallengeFragment arriveRoute = q0.arriveRoute;
        // b is true when the arrive route has no points.
        final boolean b = arriveRoute.points.isEmpty();
        final ArrayList d = ((model.OfferModel) q0.dataSource).getPickupPoints();
        if (StringTrimmer.isNotEmpty(d)) {
            firstPoint = (GeoPoint) d.get(0);
        }
        // The text marker is shown only when there is title text and either route points or a
        // pickup point. It sits on the last route point, else on the first pickup point; for
        // example, an empty route with pickups P1 and P2 places it at P1.
        if (StringTrimmer.hasText(q0.selectedRouteTitle) && (!b || firstPoint != null)) {
            final ArrayList e = arriveRoute.points;
            textMarker.setPosition(!b ? Locations.toPoint((GeoLocation) e.get(e.size() - 1), LocationProvider.FUSED) : firstPoint);
            final String selectedRouteTitle = q0.selectedRouteTitle;
            // The label is rewritten and refreshed only when the text actually changes.
            if (!Objects.equals(textMarker.text, selectedRouteTitle)) {
                textMarker.text = selectedRouteTitle;
                final MarkerLabel v = textMarker.label;
                if (v != null && !Objects.equals((String) v.text, selectedRouteTitle)) {
                    v.text = selectedRouteTitle;
                    ((StyledPoint) v.style).title = selectedRouteTitle;
                    v.refresh();
                }
            }
            textMarker.setVisible(true);
            return;
        }
        // Hidden when there is no title or no point to place it on.
        textMarker.setVisible(false);
    }

    public final void sendEstimationInfo(final VelroNia velroNia) {
        // estimationLocation may still be null here; it is passed as it stands.
        final EstimationInfo cb = new EstimationInfo(velroNia.getEstimatedTime(), velroNia.getEstimatedDistance(), this.estimationLocation);
        sendEvent(OfferEventType.CUSTOM, new OrderCostEvent(CustomEventType.SET_ESTIMATION_INFO, cb));
    }

    @Override
    public final void onEvent(final app.bus.Event ev) {
        // The offer page's events (HeaderEvent): CUSTOM ones carry the page's OfferAction.
        final TypedEvent event = (TypedEvent) ev;
        // CUSTOM events carry an OfferAction whose type ordinal selects the case. Reordering
        // OfferActionType changes which case runs.
        if (event.type == app.ui.actions.CreditCardAction.CUSTOM) {
            final TypedEvent clear = (OfferAction) event.payload;
            int ordinal = ((OfferActionType) clear.type).ordinal();
            Offer current = offer;
            n60.b_2 subscriptions = this.subscriptions;
            switch (ordinal) {
                case 0: {
                    // Reject reason 2 is recorded, then the server is told, then the screen is
                    // dismissed.
                    OfferDecisions.reject(((VelroNia) current).getDestination(), false, 2);
                    // The server is told of the refusal.
                    this.offerRepository.declineOffer((VelroNia) current);
                    dismiss();
                    return;
                }
                case 1: {
                    // timedOut is set before rebinding so that the rebind stops the sound and
                    // shows the timed-out state. The offer is then rejected with reason 4,
                    // declined and dismissed.
                    this.timedOut = true;
                    this.bindOfferView();
                    OfferDecisions.reject(((VelroNia) current).getDestination(), false, 4);
                    this.offerRepository.declineOffer((VelroNia) current);
                    dismiss();
                    return;
                }
                case 2: {
                    VelroNia velroNia = (VelroNia) current;
                    // This case is recorded as a rejection with reason 3 but hands the offer on
                    // and closes, rather than declining it.
                    OfferDecisions.reject(velroNia.getDestination(), false, 3);
                    this.offerRepository.handleOffer(velroNia);
                    close();
                    return;
                }
                case 3: {
                    setAvailable(false);
                    return;
                }
                case 4: {
                    ScreenContext s0 = this.dialogContext;
                    ScreenAction primaryAction = new ScreenAction(s0, 7);
                    ScreenCallback secondaryAction = new ScreenCallback(s0, 14);
                    // The permission request goes through dialogContext's permissions with two
                    // screen actions. Its result, mapped by ResultMappers(12), goes to handler 0.
                    m60.h_2 result = ((PermissionRequester) s0.permissions).request(this, primaryAction, secondaryAction);
                    ResultMappers mapper = new ResultMappers(12);
                    subscriptions.d(q_2.d(new g50.c_2(1, result, mapper)).o(new OfferActionHandler(this, 0), r60.f_2.f, r60.f_2.c));
                    return;
                }
                case 5: {
                    // The payload must be a non-null Long, as sendEtaSetup unboxes it.
                    this.sendEtaSetup((Long) clear.payload);
                    return;
                }
                case 6: {
                    // Only asks the view to show the offline confirmation; nothing changes until a
                    // later action.
                    sendEvent(OfferEventType.CUSTOM, new OrderCostEvent(CustomEventType.SHOW_OFFLINE_CONFIRMATION_DIALOG, null));
                    return;
                }
                case 7: {
                    // retryPending is set before the offline request starts. Results go to handler
                    // 1 and DeferredAction(26), and completion and errors go to the logger and
                    // ErrorHandlers.
                    this.retryPending = true;
                    m60.t_2 statusChange = this.offerInteractor.changeOnlineStatus(false, new StatusCallbacks(4), new StatusCallbacks(4), new StatusHandlers(24), new StatusCallbacks(4),
                            new OfferStatusCallbacks(this, 20)).v();
                    OfferActionHandler onStatusChanged = new OfferActionHandler(this, 1);
                    m60.a_2 completable = q_2.b(new a70.o_2(0, statusChange, onStatusChanged)).h(new DeferredAction(this, 26));
                    ErrorHandlers onError = new ErrorHandlers(1);
                    CardFormatter logger = this.logger;
                    ErrorLogHandler onComplete = new ErrorLogHandler(logger, 25);
                    u60.f_2 observer = new u60.f_2(0, onComplete, onError);
                    completable.k(observer);
                    subscriptions.d(observer);
                    return;
                }
                case 8: {
                    Analytics.logEvent("Driver_RushHour_GoOffTap");
                    // Tapping to go off marks the driver busy; tapping to stay clears the flag.
                    this.offerInteractor.setBusy(true);
                    return;
                }
                case 9: {
                    Analytics.logEvent("Driver_RushHour_StayTap");
                    this.offerInteractor.setBusy(false);
                    return;
                }
                case 10: {
                    // The driver takes the offer: the acceptance goes to the server.
                    loadOffer();
                    return;
                }
                // Unknown ordinals are ignored.
                default: {
                    return;
                }
            }
        }
        // Events that are not CUSTOM go to the base handler.
        super.handleEvent(ev);
    }

    @Override
    public final Presenter createView() {
        // Null until initState has built the presenter.
        return this.offerPresenter;
    }
}
