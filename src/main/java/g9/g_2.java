package g9;

/** Supplies a value worked out on demand, such as a device capability probed once. */
public interface g_2<T> {
    T get();
}
