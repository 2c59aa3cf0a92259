package app.screens;

/**
 * The screen side a presenter talks to: what its view offers the presenter.
 */
public interface ScreenHost {
}
