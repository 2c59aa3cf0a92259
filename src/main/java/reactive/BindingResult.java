package reactive;

/**
 * The stream of a screen's events (an Observable, m60.m) as a presenter builds it.
 */
public interface BindingResult extends m60.n_2 {
}
