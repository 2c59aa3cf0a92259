package app.concurrent;

/**
 * Takes one item and returns nothing (accept), under the name the chat presenter gives the
 * consumers it hands to its streams.
 */
public interface Scheduler extends p60.f_2 {
}
