package handles;

/** The handle of a task scheduled for later: disposing it cancels the task. Every n60.c_2 is one. */
public interface TaskHandle extends io.reactivex.rxjava3.disposables.Disposable {
}
