package tasks;

/**
 * The subscription a Completable hands back from subscribe() (q60.a_2): dispose ends it,
 * isDisposed tells whether it has ended.
 */
public interface CompletableTask extends n60.c_2 {
}
