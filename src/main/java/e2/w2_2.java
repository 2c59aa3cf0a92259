package e2;

/**
 * A state whose current value is read through getValue (a Compose State).
 */
public interface w2_2<T> {

    T getValue();
}
