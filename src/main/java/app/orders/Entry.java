package app.orders;

/**
 * An entry of the orders lists: an order or an offer.
 */
public interface Entry {

    OrderKind getKind();
}
