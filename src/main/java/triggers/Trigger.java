package triggers;

/**
 * Fires its action after a delay in milliseconds (0: at once).
 */
public interface Trigger {
    void fire(long delayMillis);
}
