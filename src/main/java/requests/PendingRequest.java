package requests;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A request waiting for something to arrive (such as the push for its order); done completes when
 * complete is called, and later calls change nothing.
 */
public final class PendingRequest {
    public final CompletableSubject done = CompletableSubject.create();

    public void complete() {
        done.onComplete();
    }
}
