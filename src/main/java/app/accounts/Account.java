package app.accounts;

/**
 * A saved payment account of the driver, as loaded for the payment method flow. StateAccount pairs
 * it with the card request it answers; it is null when the driver has none.
 */
public interface Account {
}
