package data;

/**
 * Something that happened to a piece of data (it was loaded, changed or removed), delivered to the
 * listeners of its dispatcher.
 */
public interface DataEvent {
}
