package app.booking.screen;

/** View contract of the instant offer page shown over the lock screen. */
public interface InstantBookingCallbacks extends TouchAwareScreenContract {
}
