package streams;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Task extends io.reactivex.rxjava3.core.CompletableSource {

    /** This, then next. */
    default Task then(Task next) {
        return ((m60.a_2) this).c((m60.a_2) next);
    }
}
