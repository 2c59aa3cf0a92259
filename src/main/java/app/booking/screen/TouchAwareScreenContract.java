package app.booking.screen;

/** An offer page that also reports the driver's touches, so an auto-action can be held off. */
public interface TouchAwareScreenContract extends OfferScreenContract {
}
