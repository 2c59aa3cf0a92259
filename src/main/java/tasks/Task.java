package tasks;

/** Work that ends without a value: a Completable (m60.a_2 is one). */
public interface Task extends io.reactivex.rxjava3.core.CompletableSource {
}
