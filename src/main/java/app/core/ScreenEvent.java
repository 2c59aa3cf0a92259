package app.core;

/**
 * Something a presenter's view tells the presenter.
 */
public interface ScreenEvent {
}
