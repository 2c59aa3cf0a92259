package o4;

/**
 * Starts the work of a future and hands it the completer to finish it with; l returns a label
 * that names the work (kept on the future).
 */
public interface i_2<T> {
    Object l(h_2<T> completer) throws Exception;
}
