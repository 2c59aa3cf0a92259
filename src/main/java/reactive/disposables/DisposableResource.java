package reactive.disposables;

/**
 * Something a screen keeps among its disposables and ends with them (a disposable, n60.c_2) under
 * the name some callers give it.
 */
public interface DisposableResource extends io.reactivex.rxjava3.disposables.Disposable {
}
