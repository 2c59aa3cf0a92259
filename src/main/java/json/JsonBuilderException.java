package json;

/**
 * A value JsonBuilder could not write (JSON allows no NaN or infinite numbers).
 */
public class JsonBuilderException extends Exception {
    public JsonBuilderException(String message) {
        super(message);
    }
}
