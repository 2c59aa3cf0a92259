package app.booking.screen;

import app.delegate.TaskRunners;
import app.misc.AndroidSoundManager;
import app.money.ServerClock;
import app.presentation.binding.Presenter;
import app.session2.RideServices;
import app.text.DriverStrings;
import app.ui.events.OfferEvent;

import booking.InstantBookingView;

import events.CustomEventType;
import events.OfferAcceptState;

import navigation.Navigator;

import screen.ScreenHost;

import sound.SoundType;

/**
 * The instant booking offer screen: an offer screen whose countdown plays the instant booking
 * sound. It is made from the screen context its views are made in: the ride state of its services,
 * the icons of the design and the main thread. The offer presenter that makes it sets navigator,
 * clock and soundManager before it is shown.
 */
public final class InstantBookingScreen extends TripPresenter implements Presenter {
    public Navigator navigator;
    public ServerClock clock;
    public AndroidSoundManager soundManager;
    private final DriverStrings strings;

    public InstantBookingScreen(xk.ScreenContext context) {
        super(new ScreenHost(((RideServices) context.services).rideState, context.icons, TaskRunners.main));
        this.strings = context.strings;
    }

    @Override
    public j3.ScreenHost createViewModel() {
        return new InstantBookingView(this);
    }

    @Override
    public SoundType createTimeSource() {
        return SoundType.INSTANT_BOOKING;
    }

    /**
     * The offer page's events, and the driver's answer on it: the slider takes the offer and the
     * reject button declines it (each a CUSTOM event with its OfferAction).
     */
    @Override
    public streams.EventStream createSubscriptions() {
        app.holder.MultiHolder answers = new app.holder.MultiHolder(this, new app.consumers.SwitchBiFunction(3));
        AbstractOfferScreen screen = (AbstractOfferScreen) this.binder;
        answers.subscribeWithMapping(screen.assignState, app.ui.actions.CreditCardAction.CUSTOM,
                click -> new driver.OfferAction(driver.OfferActionType.ACCEPT, null));
        answers.subscribeWithMapping(screen.cancelAction, app.ui.actions.CreditCardAction.CUSTOM,
                click -> new driver.OfferAction(driver.OfferActionType.DECLINE, null));
        // Made here, while the base is made: the field has no initialiser to reset it.
        timeouts = new m70.h_2<>();
        answers.subscribeWithMapping(timeouts, app.ui.actions.CreditCardAction.CUSTOM,
                end -> new driver.OfferAction(driver.OfferActionType.TIMEOUT, null));
        return (streams.EventStream) m60.m.s(super.createSubscriptions(), answers.asFlowable());
    }

    /** The driver app's texts of the context the screen was made with. */
    public DriverStrings getStrings() {
        return strings;
    }

    /**
     * The presenter hands the sound manager and clock in as soundManager and clock; TripPresenter
     * plays and reads them as countdown and locationCallback, so they are passed on before each
     * event is handled.
     */
    @Override
    public void handleEvent(OfferEvent event) {
        this.countdown = soundManager;
        this.locationCallback = clock;
        // The offer's time ran out before the driver answered: the page tells its presenter.
        if (event.payload instanceof app.bus.TypedEvent
                && ((app.bus.TypedEvent) event.payload).type == CustomEventType.UPDATE_OFFER_ACCEPT_STATE) {
            OfferAcceptState state = (OfferAcceptState) ((app.bus.TypedEvent) event.payload).payload;
            if (state.expired && state.notAccepted && !state.timedOut) {
                timeouts.onNext(Boolean.TRUE);
            }
        }
        super.handleEvent(event);
    }

    /** Each time the page found the offer's time run out. */
    private m70.h_2<Object> timeouts;
}
