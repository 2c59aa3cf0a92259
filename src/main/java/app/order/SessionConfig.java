package app.order;

/**
 * The settings a session manager is built with (its configuration); the manager keeps it as given.
 */
public final class SessionConfig {
}
