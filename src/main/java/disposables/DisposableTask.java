package disposables;

/** Disposes by running its task once (kind 0: a Runnable; see n60.a_2). */
public final class DisposableTask extends n60.a_2 {

    public DisposableTask(Runnable task, int kind) {
        super(task, kind);
    }
}
