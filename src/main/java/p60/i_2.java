package p60;

/** Tests one value: test. */
public interface i_2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
