package app.orders;

/**
 * An entry of the orders lists: an order or an offer.
 */
public interface Entry {

    OrderKind getKind();

    /** True while the entry is still the driver's to act on (an offer waiting for the answer, an order not taken away). */
    boolean isActive();

    /** True while the driver's lists show the entry. */
    boolean isVisible();
}
