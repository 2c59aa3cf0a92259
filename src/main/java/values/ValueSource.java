package values;

/**
 * Keeps the latest value of a field; TaskRunner kind 4 hands the value kept at run time to a
 * consumer.
 */
public final class ValueSource {
    public Object value;
}
