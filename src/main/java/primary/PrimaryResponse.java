package primary;

/**
 * The answer to the primary request: its value, or null when it brings none.
 */
public final class PrimaryResponse {
    public Object value;
}
