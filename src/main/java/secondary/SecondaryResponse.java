package secondary;

/**
 * The answer to the secondary request: its value, or null when it brings none.
 */
public final class SecondaryResponse {
    public Object value;
}
