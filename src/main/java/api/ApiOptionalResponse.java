package api;

/**
 * An answer whose value may be absent.
 */
public final class ApiOptionalResponse {
    public Object value;
}
