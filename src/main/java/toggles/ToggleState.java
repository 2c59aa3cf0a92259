package toggles;

/**
 * Whether something is enabled, and the trigger (a triggers.Trigger) fired when that changes.
 */
public final class ToggleState {
    public boolean enabled;
    public Object trigger;
}
