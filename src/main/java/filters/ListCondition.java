package filters;

/**
 * Tells whether two items of a list stand for the same thing.
 */
public interface ListCondition {

    boolean test(Object first, Object second);
}
