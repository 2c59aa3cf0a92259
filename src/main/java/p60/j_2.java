package p60;

/** Supplies a value on each call: get. */
public interface j_2<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
}
