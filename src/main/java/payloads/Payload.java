package payloads;

/**
 * What a selection listener is handed besides a list or a message: the data of one picked entry.
 */
public interface Payload {
}
