package r70;

/**
 * A provider of instances of T: each get returns the instance the binding supplies.
 */
public interface a_2<T> {
    T get();
}
