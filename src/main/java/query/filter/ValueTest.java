/*
 * A single check on an extracted value, whose answer ExtractingFilter returns directly.
 */
package query.filter;

public interface ValueTest {
    boolean test2(final Object value);
}
