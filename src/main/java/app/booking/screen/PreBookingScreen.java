package app.booking.screen;

import app.delegate.TaskRunners;
import app.misc.AndroidSoundManager;
import app.money.ServerClock;
import app.presentation.binding.Presenter;
import app.session2.RideServices;
import app.ui.events.OfferEvent;

import events.LaterEvent;
import events.LaterEventType;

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

    /**
     * The offer page's events, and the driver's answer on it: the slider takes the offer, the
     * reject button drops it (DISMISS) and the see-later button keeps it for later (TAKE).
     */
    @Override
    public streams.EventStream createSubscriptions() {
        app.holder.MultiHolder answers = new app.holder.MultiHolder(this, (type, value) -> new driver.ScreenEvent((driver.ScreenEventType) type, value));
        answers.subscribeWithMapping(((AbstractOfferScreen) this.binder).assignState, driver.ScreenEventType.CUSTOM,
                click -> new driver.LaterAction(driver.LaterActionType.ACCEPT, null));
        answers.subscribeWithMapping(((AbstractOfferScreen) this.binder).cancelAction, driver.ScreenEventType.CUSTOM,
                click -> new driver.LaterAction(driver.LaterActionType.DISMISS, null));
        answers.subscribeWithMapping(((PreBookingModel) this.binder).tertiaryView, driver.ScreenEventType.CUSTOM,
                click -> new driver.LaterAction(driver.LaterActionType.TAKE, null));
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
        // guess: the see-later button, off while the page is made, can be used once the presenter
        // allows the page to be left (its LaterEvent ALLOW_EXIT).
        if (event.payload instanceof LaterEvent && ((LaterEvent) event.payload).type == LaterEventType.ALLOW_EXIT) {
            ((PreBookingModel) this.binder).tertiaryView.setEnabled((Boolean) ((LaterEvent) event.payload).payload);
        }
        super.handleEvent(event);
    }
}
