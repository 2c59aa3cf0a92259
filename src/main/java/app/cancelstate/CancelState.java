package app.cancelstate;

/**
 * The app-wide state of order cancellations, as the config loader receives it.
 */
public interface CancelState {
}
