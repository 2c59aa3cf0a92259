package p60;

/**
 * Turns one value into another. Implementations write either apply or apply_2; each of the two
 * calls the other, so the one that is written answers both.
 */
public interface h_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {

    @Override
    default R apply(T t) throws Throwable {
        return apply_2(t);
    }

    default R apply_2(T t) throws Throwable {
        return apply(t);
    }
}
