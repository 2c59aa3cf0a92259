package app.ui;

/**
 * What a screen is opened with; each screen casts it to its own kind.
 */
public interface ScreenParams {
}
