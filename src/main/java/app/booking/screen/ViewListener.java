package app.booking.screen;

/**
 * Marker type. Dispatcher index 0 receives it on attach and detach.
 */
public interface ViewListener extends OfferScreenContract {
}
