package e50;

/**
 * A handle to a value computed on the first get and returned by every later get.
 */
public interface a_2<T> {
    T get();
}
