package app.streams;

/**
 * A source of events that subscribers get as they come (a reactive source) under the name some
 * callers give it.
 */
public interface EventStream {
}
