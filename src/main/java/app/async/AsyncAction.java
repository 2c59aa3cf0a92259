package app.async;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name the session modules give
 * it: then runs the next work once this one has completed; doFinally runs an action once it ended
 * or was disposed.
 */
public interface AsyncAction {

    AsyncAction doFinally(p60.a_2 onFinally);

    default AsyncAction then(AsyncAction next) {
        return ((m60.a_2) this).andThen((m60.a_2) next);
    }
}
