package d00;

import app.di.MessageRouter;

/**
 * Binds request handlers to the router; mode (0 or 1) picks which of its two handler sets.
 */
public final class Binder {
    public final MessageRouter router;
    public final int mode;

    public Binder(MessageRouter router, int mode) {
        this.router = router;
        this.mode = mode;
    }
}
