package app.setup;

/**
 * How a DNS request is to be made.
 */
public interface Spec {
}
