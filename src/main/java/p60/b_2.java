package p60;

/** Takes two values and returns nothing: accept. */
public interface b_2<T1, T2> extends io.reactivex.rxjava3.functions.BiConsumer<T1, T2> {
}
