package api;

/**
 * Wraps the value of a result.
 */
public final class ResultWrapper {
    public Object value;
}
