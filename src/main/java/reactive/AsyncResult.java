package reactive;

/**
 * A single result to come (a Single, m60.t_2) under the name some callers give it.
 */
public interface AsyncResult {

    /** A result that fails with the error. */
    static AsyncResult error(Throwable error) {
        return m60.t_2.d(error);
    }
}
