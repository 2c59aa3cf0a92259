package gn;

/** Turns one value into another: v. */
public interface a_2<T, R> {

    R v(T value);
}
