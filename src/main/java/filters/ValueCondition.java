package filters;

/**
 * Tells whether a value meets a condition.
 */
public interface ValueCondition {

    boolean test(Object value);
}
