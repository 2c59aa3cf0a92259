package caches;

import callbacks.Task;

/**
 * One step of clearing a session's caches when run; kind 5 disposes the session's subscriptions
 * (an n60.b_2), so nothing still running writes into the cleared stores.
 */
public final class CacheAction implements Task {
    public final Object target;
    public final int kind;

    public CacheAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((n60.b_2) target).e();
            return;
        }
        throw new IllegalStateException("Unknown cache action kind " + kind);
    }
}
