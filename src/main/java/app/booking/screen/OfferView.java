/*
 * Gives the offer screen contract a type of its own, declaring nothing.
 */
package app.booking.screen;

public interface OfferView extends OfferScreenContract {
}
