package app.filter;

/**
 * The event filter each modal activity holds from its creation.
 */
public final class EventFilter {
}
