package screens;

/**
 * The view side of a screen that a controller attaches to by key. It declares no members; the
 * controller casts it to the screen it drives.
 */
public interface ScreenContract {
}
