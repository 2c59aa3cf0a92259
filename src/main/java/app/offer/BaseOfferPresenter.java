/*
 * Base presenter for an incoming order offer. From construction it subscribes to the offer
 * repository's offer streams, and it sends view commands through sendCommand and notifyView.
 * loadOffer is the entry point and takes one of three paths: a disposed offer goes to
 * handleDisposedOffer, an offer with neither arrival estimate nor arrive time opens the ETA
 * dialog, and any other offer is accepted through the repository. The fields disposeState and
 * pendingDispose are shared by handleDisposedOffer, both attach methods and onEvent, so a recorded
 * dispose is announced again when a view attaches. Subclasses supply refreshOfferView and
 * bindOfferView, which onStart and onOfferUpdated call.
 */
package app.offer;

import app.analytics.Analytics;

import api.DisposedReason;
import api.OrderSource;

import app.di.AppComponent;

import app.driver.online.AcceptedOfferHandler;

import app.ui.events.OfferEventType;
import events.OfferEventKind;
import app.ui.events.OrderCostEvent;

import navigation.Navigator;

import android.os.Looper;

import app.misc.MainHandler;
import app.settings.SettingsProvider;
import di.SessionComponent;

import java.util.Optional;

import app.payment3.q_2;

import m60.m;
import m60.t_2;


import app.screens.AttachedView;

import dispatch.OfferFilters;
import offers.OfferStoreQuery;

import app.bus.TypedEvent;
import app.ui.actions.CreditCardAction;

import app.orderoptions.AbstractOrderOptions;

import app.orders.OrderEntry;
import app.orders.OrderModel;
import app.offers.VelroNia;

import app.factory.ScreenAction;
import app.factory.ScreenContext;
import screens.TripChangeHandler;

import settings.OfferSettings;

import app.storage.PreferenceStore;

import app.booking.screen.OfferView;
import app.driver.flow.OrderView;

import app.camera3.u_2;

public abstract class BaseOfferPresenter extends BaseOrderPresenter {

    /**
     * The streams the constructor subscribes to, and the handler loadOffer accepts through. The
     * constructor reads it right after super(...), so it must already be set by then.
     */
    public AcceptedOfferHandler offerRepository;
    /**
     * True only while loadOffer has opened the ETA dialog for an offer with no estimate. Each
     * loadOffer and either detach clear it.
     */
    public boolean waitingForOffer;
    /**
     * Set once the view has been told of a dispose, and this class only ever sets it to true.
     * While it is set, onEvent ordinals 3 and 4 repeat the dispose notice.
     */
    public boolean pendingDispose;
    // Non-zero once the offer has been disposed, reset after the view was notified.
    public int disposeState;
    /**
     * True when the ETA dialog was opened from loadOffer's missing-estimate path.
     */
    public boolean autoSetupEta;

    /**
     * Opens the screen that onEvent requests for CreditCardAction ordinal 3.
     */
    public ScreenContext routeService;

    public Navigator navigator;

    /**
     * One consumer, variant 4, shared by two streams: the accept result in loadOffer and the first
     * offer-store query in bindWorkingState.
     */
    public final OrderEventConsumer offerObserver = new OrderEventConsumer(this, 4);

    /** The offer this presenter shows (the same object as order). */
    public final VelroNia offer;
    /** The driver's settings, and when they came. */
    public SettingsProvider appSettings;
    /** The driver's contacts (initState takes them from the screen component). */
    public app.payment4.ContactsRepository contactService;
    /** Formats the offer's estimated time for its marker. */
    public final app.format.DurationFormatter durationFormatter = app.format.DurationFormatter.DEFAULT;
    public ScreenContext screenContext;
    /** The screen context the presenter opens its dialogs from. */
    public ScreenContext dialogContext;
    /** Posts the offer's expiry on the main thread. */
    public final MainHandler handler = new MainHandler(Looper.getMainLooper());
    /** The subscriptions the presenter opens: the shared disposables. */
    public final n60.b_2 subscriptions = disposables;
    /** Emits true while the presenter is started and false once it stops. */
    public final m70.b_2 resumedState = m70.b_2.E();

    /**
     * Subscribes at once to two repository streams. Each stream is wrapped with one
     * OrderEventConsumer variant (5 or 7) and delivered to another (6 or 8). Both observers go
     * into disposables, so they end with the presenter's shared subscriptions.
     */
    public BaseOfferPresenter(AppComponent appComponent, VelroNia order) {
        super(appComponent, order);
        this.offer = order;
        m offers = this.offerRepository.observeOffers();
        m offerUpdates = q_2.e(new z60.c_2(offers, new OrderEventConsumer(this, 5), 5));
        u60.i_2 offersObserver = new u60.i_2(new OrderEventConsumer(this, 6), r60.f_2.f);
        offerUpdates.d(offersObserver);
        m70.h_2 acceptedOffers = this.offerRepository.activeOffers();
        m acceptedUpdates = q_2.e(new z60.c_2(acceptedOffers, new OrderEventConsumer(this, 7), 5));
        u60.i_2 acceptedObserver = new u60.i_2(new OrderEventConsumer(this, 8), r60.f_2.f);
        acceptedUpdates.d(acceptedObserver);
        this.disposables.d(new n60.c_2[]{offersObserver, acceptedObserver});
    }

    public abstract void refreshOfferView();

    public abstract void bindOfferView();

    /**
     * On every stop, publishes false to resumedState and silences the offer sound.
     */
    @Override
    public void onStop() {
        super.onStop();
        resumedState.onNext(Boolean.FALSE);
        sendCommand(OfferEventType.STOP_SOUND, true);
    }

    /**
     * On every start, publishes true and then redraws the offer through the subclass hook.
     */
    @Override
    public void onStart() {
        super.onStart();
        resumedState.onNext(Boolean.TRUE);
        refreshOfferView();
    }

    /**
     * When disposeState is non-zero, it dismisses dialogs and picks the notice from
     * u_2.n(disposeState): a result of 1 gives ANOTHER_WIN, any other result gives CANCELLED. It
     * then sets pendingDispose and resets disposeState to 0, so each recorded dispose is replayed
     * once. With disposeState 0 nothing is sent.
     */
    @Override
    public final void attachView(OrderView orderView) {
        super.attachView((AttachedView) orderView);
        int i = this.disposeState;
        if (i != 0) {
            this.disposeState = i;
            if (i != 0) {
                if (i != 0) {
                    dismissDialogs();
                    if (u_2.n(this.disposeState) != 1) {
                        notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    } else {
                        notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                    }
                }
                this.pendingDispose = true;
            } else {
                notifyView(OfferEventType.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }
            this.disposeState = 0;
        }
    }

    /**
     * Leaving the offer view drops any wait for the ETA dialog.
     */
    @Override
    public final void detachOfferView(OfferView offerView) {
        super.detachView((AttachedView) offerView);
        this.waitingForOffer = false;
    }

    @Override
    public void onEvent(app.bus.Event eventMessage) {
        // Dispatch is by enum ordinal, so reordering CreditCardAction constants changes
        // behaviour. 0 closes; 1 dismisses the order, then closes; 3 opens a screen, then
        // re-checks dispose; 4 only re-checks dispose; 5 stops the sound; 2 and anything above 5
        // are ignored.
        int ordinal = ((CreditCardAction) ((TypedEvent) eventMessage).type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return;
                        }
                        sendCommand(OfferEventType.STOP_SOUND, true);
                        return;
                    }
                } else {
                    // The opened screen's subscription joins disposables, so it is released with
                    // the presenter.
                    ScreenContext screenContext = this.routeService;
                    this.disposables.d(new n60.c_2[]{screenContext.openScreen(this, new ScreenAction(screenContext, 23), new TripChangeHandler(screenContext, 0)).j()});
                }
                // Ordinals 3 and 4 repeat the dispose notice only if one was already given and
                // disposeState is still non-zero, for example after handleDisposedOffer and before
                // any attach resets it.
                if (this.pendingDispose) {
                    if (this.disposeState != 0) {
                        dismissDialogs();
                        if (u_2.n(this.disposeState) != 1) {
                            notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_CANCELLED);
                        } else {
                            notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                        }
                    }
                    this.pendingDispose = true;
                    return;
                }
                return;
            }
            // Ordinal 1 dismisses the offer only while the presenter is active, then falls through
            // to the same close check as ordinal 0.
            if (this.isActive()) {
                OrderModel baseOrder = this.order;
                if (baseOrder != null) {
                    ((VelroNia) baseOrder).dismiss();
                }
            }
        }
        if (this.isActive()) {
            close();
        }
    }

    /**
     * Same dispose replay as attachView, run when the offer view attaches.
     */
    @Override
    public final void attachOfferView(OfferView offerView) {
        super.attachView((AttachedView) offerView);
        int i = this.disposeState;
        if (i != 0) {
            this.disposeState = i;
            if (i != 0) {
                if (i != 0) {
                    dismissDialogs();
                    if (u_2.n(this.disposeState) != 1) {
                        notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    } else {
                        notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
                    }
                }
                this.pendingDispose = true;
            } else {
                notifyView(OfferEventType.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }
            this.disposeState = 0;
        }
    }

    /**
     * Clears waitingForOffer when the order view detaches, as detachOfferView does.
     */
    @Override
    public final void detachView(OrderView orderView) {
        super.detachView((AttachedView) orderView);
        this.waitingForOffer = false;
    }

    public final void loadOffer() {
        this.waitingForOffer = false;
        VelroNia offerOrder = (VelroNia) this.order;
        if (offerOrder.disposedReason != null) {
            handleDisposedOffer(offerOrder);
        } else if (!offerOrder.hasArrivalEstimate() && offerOrder.getArriveTime() == null) {
            this.waitingForOffer = true;
            showEtaSetup(true);
        } else {
            AcceptedOfferHandler handler = this.offerRepository;
            // Stores "true" or "false" under last_offer_is_created_by_operator, depending on
            // whether the dispatcher created this offer. When a subject is registered for that
            // key, the same value is pushed to it so its observers get it at once.
            boolean createdByDispatcher = offerOrder.creationType() == OrderSource.CREATED_BY_DISPATCHER;
            OfferSettings settings = handler.settings;
            String valueOf = String.valueOf(createdByDispatcher);
            PreferenceStore cache = settings.cache;
            cache.editor.putString("last_offer_is_created_by_operator", valueOf);
            m60.o_2 subject = (m70.o_2) cache.subjects.get("last_offer_is_created_by_operator");
            if (subject != null) {
                subject.onNext(Optional.ofNullable(valueOf));
            }
            // The accept result goes to offerObserver and variant 0. updateWorkingState runs
            // straight away and does not wait for that result.
            t_2 submitted = handler.acceptOffer(offerOrder);
            this.disposables.d(new n60.c_2[]{submitted.k(this.offerObserver, new OrderEventConsumer(this, 0))});
            updateWorkingState();
        }
    }

    /**
     * The sound stops first in every case, and a null reason simply closes. Reason ordinal 1
     * records disposeState 2, ordinal 2 records 1, and any other ordinal closes with no notice.
     * For a recorded reason the view is bound and marked ready, then dialogs are dismissed and the
     * notice is chosen by u_2.n, as in attachView.
     */
    public final void handleDisposedOffer(OrderEntry offerOrder) {
        sendCommand(OfferEventType.STOP_SOUND, true);
        DisposedReason disposedReason = offerOrder.disposedReason;
        if (disposedReason == null) {
            close();
            return;
        }
        bindOfferView();
        setReady(true);
        int ordinal = disposedReason.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                close();
                return;
            }
            this.disposeState = 1;
            dismissDialogs();
            if (u_2.n(this.disposeState) != 1) {
                notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_CANCELLED);
            } else {
                notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
            }
            this.pendingDispose = true;
            return;
        }
        this.disposeState = 2;
        dismissDialogs();
        if (u_2.n(this.disposeState) != 1) {
            notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_CANCELLED);
        } else {
            notifyView(OfferEventType.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN);
        }
        this.pendingDispose = true;
    }

    /** The session's part of the app graph (its server clock among it). */
    public SessionComponent getComponent() {
        return component.session;
    }

    /** The offer told of a change (VelroNia.notifyChanged): the view shows it anew. */
    public void onOfferChanged(VelroNia changed) {
        onOfferUpdated(changed);
    }

    /** The driver can take offers (available) or not: the view shows it. */
    public void setAvailable(boolean available) {
        sendCommand(app.ui.events.OfferEventType.SET_AVAILABLE, Boolean.valueOf(available));
    }

    /**
     * onOfferChanged lands here too, so every offer change refreshes before it rebinds.
     */
    public void onOfferUpdated(OrderEntry offerOrder) {
        refreshOfferView();
        bindOfferView();
    }

    /**
     * Reports the screen to analytics under the automatic or the manual name, then asks the view
     * for the time-selection dialog with no payload.
     */
    public final void showEtaSetup(boolean auto) {
        this.autoSetupEta = auto;
        String str = auto ? "Driver_ETASetupAuto_Screen" : "Driver_ETASetup_Screen";
        boolean optionsEnabled = AbstractOrderOptions.enabled;
        Analytics.trackScreen(str);
        sendCommand(OfferEventType.CUSTOM, new OrderCostEvent(OfferEventKind.SHOW_SELECT_TIME_DIALOG, (Object) null));
    }

    /**
     * First sends the offer's pending flag. It then opens two offer-store queries for this offer
     * id, modes 0 and 1, each filtered by OfferFilters(7). The first query delivers to
     * offerObserver and variant 1, the second to variants 2 and 3, and both subscriptions join
     * disposables.
     */
    public final void bindWorkingState() {
        VelroNia offerOrder = (VelroNia) this.order;
        sendCommand(OfferEventType.SET_WORKING, Boolean.valueOf(offerOrder.pending));
        this.disposables.d(new n60.c_2[]{
                q_2.d(new x60.p_2(q_2.d(new x60.q_2(new OfferStoreQuery(this.offerRepository.state, offerOrder.getOfferId(), 0))), new OfferFilters(7), 0))
                        .o(this.offerObserver, new OrderEventConsumer(this, 1), r60.f_2.c),
                q_2.d(new x60.p_2(q_2.d(new x60.q_2(new OfferStoreQuery(this.offerRepository.state, offerOrder.getOfferId(), 1))), new OfferFilters(7), 0))
                        .o(new OrderEventConsumer(this, 2), new OrderEventConsumer(this, 3), r60.f_2.c)});
    }

    /**
     * The presenter is ready exactly when the offer is not pending. A pending offer therefore
     * sends SET_WORKING true and setReady(false).
     */
    public final void updateWorkingState() {
        VelroNia offerOrder = (VelroNia) this.order;
        sendCommand(OfferEventType.SET_WORKING, Boolean.valueOf(offerOrder.pending));
        setReady(!offerOrder.pending);
    }
}
