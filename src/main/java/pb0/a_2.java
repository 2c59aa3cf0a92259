package pb0;

/**
 * Reads a value of T from its serialized form (a serializer of the app's models).
 */
public interface a_2<T> {
}
