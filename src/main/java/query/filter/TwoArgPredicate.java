/*
 * Boolean test over two untyped arguments, with no fixed meaning for either.
 */
package query.filter;

public interface TwoArgPredicate {

    boolean test(Object a, Object b);

}
