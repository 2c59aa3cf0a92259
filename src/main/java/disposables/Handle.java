package disposables;

/** A handle on running work: release stops it. Every n60.c_2 is one. */
public interface Handle extends io.reactivex.rxjava3.disposables.Disposable {

    void release();
}
