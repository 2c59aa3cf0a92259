/*
 * Presents an offer that the driver can take later. The constructor marks the VelroNia offer as
 * locked, remembers whether it was already locked, and tells the view whether the see-later button
 * is shown full. initState gathers the services and builds the PreBookingScreen that createView
 * returns. onAttach binds the view, marks the screen ready and subscribes to the offer's changes.
 * bindOfferView sends the accept state and, only for an offer that was not locked before, posts
 * expiryRunnable and starts or stops the sound; stopSound takes the posting away again. onEvent
 * turns LaterAction ordinals into repository calls and a close or a dismiss.
 */
package app.offer;

import app.analytics.Analytics;

import app.booking.screen.PreBookingModel;
import app.booking.screen.PreBookingScreen;

import app.chat.ArgBiFunction;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.di.AppComponent;

import core.CoreComponent;

import di.SessionComponent;

import app.driver.online.AcceptedOfferHandler;

import driver.LaterAction;
import driver.LaterActionType;
import driver.ScreenEvent;
import driver.ScreenEventType;

import app.ui.events.OfferEventType;
import events.LaterAcceptState;
import events.LaterEvent;
import events.LaterEventType;

import app.factory.ScreenContext;

import app.holders.Holder;

import m60.m;

import model.OfferModel;

import navigation.Navigator;

import app.offers.VelroNia;

import app.presentation.binding.Presenter;

import app.ride.RouteScreen;

import rides.OfferRepository;

import app.bus.TypedEvent;


import settings.SettingType;

import app.misc.AndroidSoundManager;

import store.OfferStore;

import switching.OfferSwitchers;

import driver.bubble.OfferPostAction;

import app.misc.MainHandler;


import app.money.ServerClock;

public final class OfferLaterFragment extends BaseOfferPresenter
{
    /**
     * Repository whose store holder leads to the session component used in onAttach. It is set
     * only in initState.
     */
    public OfferRepository offerRepository2;
    /**
     * Built in initState and handed out by createView, so it is null until initState has run.
     */
    public PreBookingScreen offerPresenter;
    /**
     * Read by bindOfferView for the time left. It is assigned only at the end of initState, so
     * bindOfferView needs initState to have run first.
     */
    public ServerClock clock;
    public final n60.b_2 disposables = new n60.b_2(0);
    /**
     * One instance for the presenter's whole life. Because it is always the same object,
     * removeCallbacks in bindOfferView and stopSound clears any earlier posting before a new one
     * is made.
     */
    public final OfferPostAction expiryRunnable = new OfferPostAction(this, 20);
    /**
     * True when the offer was already locked as this presenter was made. In that case
     * bindOfferView only sends the accept state and never posts the runnable or touches the sound.
     */
    public final boolean wasLocked;

    public OfferLaterFragment(final AppComponent host, final VelroNia velroNia, final boolean compact) {
        super(host, velroNia);
        // wasLocked takes the old flag before it is set. This class never clears the flag, so a
        // later presenter for the same offer sees wasLocked true.
        if (!(this.wasLocked = velroNia.locked)) {
            velroNia.locked = true;
        }
        this.eventMapper = new ArgBiFunction(26);
        // The event carries the negation, so a compact presenter asks for the see-later button not
        // to be shown full.
        final Boolean b2 = !compact;
        final LaterEventType s = LaterEventType.SHOW_SEE_LATER_AS_FULL_BUTTON;
        sendEvent(OfferEventType.CUSTOM, new LaterEvent(s, b2));
    }

    @Override
    public final void stopSound() {
        super.stopSound();
        // The pending expiry posting is removed so the runnable cannot fire after the presenter
        // has stopped.
        this.handler.removeCallbacks(this.expiryRunnable);
        // Disposes the offer-change subscription made in onAttach along with any others in
        // disposables.
        this.disposables.e();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        this.bindOfferView();
        this.bindWorkingState();
        // Also sends ALLOW_EXIT true to the view, through the override below.
        this.setReady(true);
        final OfferRepository repository = this.offerRepository2;
        final OfferModel model = (VelroNia) this.offer;
        // The casts assume that the repository's store is a Holder whose value is an OfferStore.
        final SessionComponent component = ((OfferStore) ((Holder) repository.store).value).scope.component;
        final m q = m.q(Boolean.TRUE);
        // The offer's change stream is joined with q and passed through OfferSwitchers, which is
        // built from the same component, model and q.
        final m updates = model.changes.i(q, true).y(new OfferSwitchers(component, model, q, 0));
        final LaterCallbacks onUpdate = new LaterCallbacks(this, 0);
        // Updates go to LaterCallbacks with index 0. The observer is kept in disposables so that
        // stopSound can end it.
        final u60.i_2 o = new u60.i_2(onUpdate, r60.f_2.f);
        updates.d(o);
        this.disposables.b(o);
    }

    @Override
    public final void onSettingChanged(final SettingType s) {
        super.onSettingChanged(s);
        // Only a timezone change re-renders. The refresh resends measurement and offer info and
        // rebuilds the route panel.
        if (s == SettingType.TIMEZONE) {
            this.refreshOfferView();
        }
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.appSettings = appComponent.settings();
        this.contactService = appComponent.contactService();
        var tr = appComponent.screens;
        ScreenContext ctx;
        ctx = tr.screenContext();
        ld_2.a(ctx);
        this.screenContext = ctx;
        // The base field used by onEvent for declineOffer and handleOffer. It is separate from
        // offerRepository2.
        this.offerRepository = (AcceptedOfferHandler) appComponent.offerHandlerProvider.get();
        ScreenContext ctx1 = tr.screenContext();
        ld_2.a(ctx1);
        this.dialogContext = ctx1;
        CoreComponent ctx2 = appComponent.core;
        ServerClock m;
        m = ctx2.clock();
        ld_2.a(m);
        // navigator3 receives the core clock, not a navigator.
        this.navigator3 = m;
        this.offerRepository2 = appComponent.repositories.offerRepository();
        xk.ScreenContext ctx3 = ctx2.viewContext();
        ld_2.a(ctx3);
        // The view starts with all three of its views disabled, and nothing in this class enables
        // them.
        final PreBookingScreen presenter = new PreBookingScreen(ctx3);
        final PreBookingModel view = (PreBookingModel) presenter.binder;
        view.primaryView.setEnabled(false);
        view.secondaryView.setEnabled(false);
        view.tertiaryView.setEnabled(false);
        presenter.navigator = (Navigator) appComponent.navigatorProvider.get();
        ServerClock m2;
        m2 = ctx2.clock();
        ld_2.a(m2);
        presenter.clock = m2;
        final AndroidSoundManager soundManager = (AndroidSoundManager) ctx2.soundManagerProvider.get();
        ld_2.a(soundManager);
        presenter.soundManager = soundManager;
        presenter.addressResolver = (address.AddressResolver) appComponent.addressResolverProvider.get();
        // The presenter's own navigator, as the offer presenter and as the order screen
        // (BaseOrderPresenter reads its services and route while it is made).
        this.navigator = (Navigator) appComponent.navigatorProvider.get();
        ((app.order3.AbstractOrderScreen) this).navigator = (app.navigation.ScreenNavigator) this.navigator;
        this.offerPresenter = presenter;
        ServerClock m3 = ctx2.clock();
        ld_2.a(m3);
        this.clock = m3;
    }

    @Override
    public final void setReady(final boolean b) {
        // Exit is allowed exactly while the presenter is ready, because the same value goes to the
        // view as ALLOW_EXIT.
        this.ready = b;
        sendEvent(OfferEventType.CUSTOM, new LaterEvent(LaterEventType.ALLOW_EXIT, b));
    }

    @Override
    public final void bindOfferView() {
        final MainHandler handler = this.handler;
        // Clearing the earlier posting first keeps at most one expiry posting pending.
        handler.removeCallbacks(this.expiryRunnable);
        final VelroNia velroNia = (VelroNia) this.offer;
        final Long f = velroNia.getReceivedAt();
        final Long i = velroNia.getExpiresAt();
        // showCallOwner is true only for an offer that is not yet accepted and has an expiry time.
        final boolean showCallOwner = !velroNia.isAccepted() && i != null;
        // a is read once for the fallback branch; the expiry branch reads the clock again.
        final long a = this.clock.now();
        final LaterAcceptState value = new LaterAcceptState(i, f, showCallOwner);
        sendEvent(OfferEventType.CUSTOM, new LaterEvent(LaterEventType.UPDATE_OFFER_ACCEPT_STATE, value));
        if (this.wasLocked) {
            return;
        }
        final OfferEventType stop_SOUND = OfferEventType.STOP_SOUND;
        final OfferEventType play_SOUND = OfferEventType.PLAY_SOUND;
        final long n;
        if (i != null) {
            // For example, expiresAt 60000 with now 45000 gives a delay of 15000.
            n = i - this.clock.now();
        }
        else if (f != null) {
            // without an expiry time the sound plays for up to 15 seconds after the offer arrived
            n = 15000L - (a - f);
        }
        else {
            n = 0L;
        }
        // With no expiry, received 10000 and now 14000 give n = 15000 - 4000 = 11000, so the
        // runnable is posted and the sound plays. Received 10000 with now 26000 gives -1000, so
        // the sound is stopped instead.
        if (n > 0L) {
            handler.postDelayed(this.expiryRunnable, n);
            sendSignal(play_SOUND);
            return;
        }
        // The same path is taken when neither time is known, since n is 0.
        sendEvent(stop_SOUND, Boolean.FALSE);
    }

    @Override
    public final void refreshOfferView() {
        // The measurement is sent before the offer info, then the route panel's stops are rebuilt
        // and its camera updated.
        sendEvent(OfferEventType.SET_MEASUREMENT, this.measurement);
        sendEvent(OfferEventType.SET_OFFER_INFO, this.offer);
        final RouteScreen q0 = this.orderPanel;
        q0.rebuildStops();
        q0.setCameraMode(3);
        q0.updateCamera(true, true);
    }

    @Override
    public final void onEvent(final app.bus.Event ev) {
        // The cast assumes every event is a TypedEvent. CUSTOM payloads are further cast to
        // LaterAction.
        final TypedEvent event = (TypedEvent) ev;
        if (event.type == ScreenEventType.CUSTOM) {
            final int ordinal = ((LaterActionType) ((LaterAction) event.payload).type).ordinal();
            // The ordinals follow LaterActionType declaration order. 0 refuses the offer (the
            // server is told) and dismisses, 1 hands the offer on and closes, 2 only closes, 3
            // sends the acceptance to the server, and any other action is ignored.
            if (ordinal == 3) {
                loadOffer();
                return;
            }
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    close();
                    return;
                }
                // Handing the offer on ends with close, while refusing ends with dismiss. In both
                // cases the repository is called before the screen goes.
                this.offerRepository.handleOffer((VelroNia) this.offer);
                close();
                return;
            }
            this.offerRepository.declineOffer((VelroNia) this.offer);
            dismiss();
            return;
        }
        // Events that are not CUSTOM go to the base handler unchanged.
        super.handleEvent(ev);
    }

    @Override
    public final Presenter createView() {
        return this.offerPresenter;
    }
}
