package observers;

/** The callbacks of a CompletableObserver, under the name some callers give them. */
public interface CompletableCallbacks extends CompletableObserver {
}
