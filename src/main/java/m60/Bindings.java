package m60;

/**
 * The stream of a screen's events (an Observable, m) as a presenter builds it.
 */
public interface Bindings extends n_2 {
}
