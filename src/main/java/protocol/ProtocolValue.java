package protocol;

/**
 * A value the ValueSaver stores on the server.
 */
public class ProtocolValue {
}
