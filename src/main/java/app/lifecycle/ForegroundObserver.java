package app.lifecycle;

/**
 * Told when the app comes to the front or goes to the back.
 */
public interface ForegroundObserver {

    void onForegroundChanged(boolean isForeground);
}
