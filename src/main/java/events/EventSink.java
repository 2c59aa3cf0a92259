package events;

/**
 * Something that receives a screen's events; a type views are passed around as.
 */
public interface EventSink {
}
