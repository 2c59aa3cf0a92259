package checks;

/**
 * A check that is run again and again but does its work only while allowed is set.
 */
public abstract class PeriodicCheck {
    public volatile boolean allowed;

    public abstract void check();
}
