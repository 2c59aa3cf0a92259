package app.booking.screen;

import app.delegate.TaskRunners;
import app.misc.AndroidSoundManager;
import app.money.ServerClock;
import app.presentation.binding.Presenter;
import app.session2.RideServices;
import app.text.DriverStrings;
import app.ui.events.OfferEvent;

import booking.InstantBookingView;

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
        super.handleEvent(event);
    }
}
