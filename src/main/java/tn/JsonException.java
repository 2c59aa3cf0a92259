package tn;

/** Malformed JSON text, or a value of the wrong type or a missing one. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
