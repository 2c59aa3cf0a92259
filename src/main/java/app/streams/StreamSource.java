package app.streams;

/**
 * Something whose state can be followed: observe gives its current state and every later one.
 */
public interface StreamSource {

    reactive.Observable observe();
}
