package model;

/**
 * An analytics event kept until the clock is in sync with the server.
 */
public class TrackedEvent {
}
