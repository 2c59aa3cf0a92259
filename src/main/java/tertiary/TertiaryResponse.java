package tertiary;

/**
 * The answer to the third request: its value, or null when it brings none.
 */
public final class TertiaryResponse {
    public Object value;
}
