package app.inject;

/**
 * One of the stores the payment flow is built from.
 */
public interface Registry {
}
