package app.stage;

/**
 * Where a screen is in its life as its module reports it to the screen.
 */
public interface ScreenStage {
}
