package ya;

/** A piece of work run while the store's lock is held: b runs it and gives its result. */
public interface b_2<T> {
    T b();
}
