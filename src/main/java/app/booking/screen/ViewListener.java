package app.booking.screen;

/**
 * Marker type: an offer page (every OfferScreenContract is one). Dispatcher index 0 receives it on
 * attach and detach.
 */
public interface ViewListener {
}
