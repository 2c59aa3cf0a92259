package app.exit;

/**
 * What leaving a screen does: the action runs on back only while enabled.
 */
public final class ExitState {

    public boolean enabled;
    public Runnable action;
}
