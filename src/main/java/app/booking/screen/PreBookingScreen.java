package app.booking.screen;

import app.delegate.TaskRunners;
import app.misc.AndroidSoundManager;
import app.money.ServerClock;
import app.presentation.binding.Presenter;
import app.session2.RideServices;
import app.ui.events.OfferEvent;

import navigation.Navigator;

import screen.ScreenHost;

import sound.SoundType;

/**
 * The pre-booking offer screen: an offer screen whose countdown plays the pre-booking
 * sound. It is made from the screen context its views are made in: the ride state of its services,
 * the icons of the design and the main thread. The offer presenter that makes it sets navigator,
 * clock and soundManager before it is shown.
 */
public final class PreBookingScreen extends TripPresenter implements Presenter {
    public Navigator navigator;
    public ServerClock clock;
    public AndroidSoundManager soundManager;

    public PreBookingScreen(xk.ScreenContext context) {
        super(new ScreenHost(((RideServices) context.services).rideState, context.icons, TaskRunners.main));
    }

    @Override
    public j3.ScreenHost createViewModel() {
        return new PreBookingModel(this);
    }

    @Override
    public SoundType createTimeSource() {
        return SoundType.PRE_BOOKING;
    }

    /** The offer page's events, and the driver's answer on it: the slider takes the offer. */
    @Override
    public streams.EventStream createSubscriptions() {
        app.holder.MultiHolder answers = new app.holder.MultiHolder(this, (type, value) -> new driver.ScreenEvent((driver.ScreenEventType) type, value));
        answers.subscribeWithMapping(((AbstractOfferScreen) this.binder).assignState, driver.ScreenEventType.CUSTOM,
                click -> new driver.LaterAction(driver.LaterActionType.ACCEPT, null));
        return (streams.EventStream) m60.m.s(super.createSubscriptions(), answers.asFlowable());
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
        super.handleEvent(event);
    }
}
