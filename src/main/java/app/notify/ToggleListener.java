package app.notify;

/**
 * Told when something is switched on or off.
 */
public interface ToggleListener {

    void onStateChanged(boolean enabled);
}
