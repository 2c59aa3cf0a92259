package json;

/** Malformed JSON text, or a member that is missing or of the wrong type. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
