package p60;

/** Takes one value and returns nothing: accept. */
public interface f_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
