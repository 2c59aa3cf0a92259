package app.flags;

/**
 * A flag that is raised once something happened.
 */
public final class StateFlag {

    public boolean raised;
}
