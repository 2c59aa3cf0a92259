package reactive;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Task extends io.reactivex.rxjava3.core.CompletableSource {
}
