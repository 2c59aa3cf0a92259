package helpers;

/**
 * A predicate every value passes.
 */
public final class DefaultPredicate implements p60.i_2<Object> {

    @Override
    public boolean test(Object value) {
        return true;
    }
}
