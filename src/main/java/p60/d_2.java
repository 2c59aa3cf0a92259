package p60;

/** Tests two values together: test. */
public interface d_2<T1, T2> extends io.reactivex.rxjava3.functions.BiPredicate<T1, T2> {
}
