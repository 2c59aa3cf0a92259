package bd;

/**
 * How long to wait before retrying a message send. Kind 1 is exponential: 1 s, 2 s, 4 s and so on,
 * never more than a minute.
 */
public final class BackoffPolicy {
    public static final long BASE_MS = 1000L;
    public static final long MAX_MS = 60_000L;

    public final int kind;

    public BackoffPolicy(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown backoff kind " + kind);
        }
        this.kind = kind;
    }

    /** The wait before the given retry, counted from 0. */
    public long delayMillis(int attempt) {
        long delay = BASE_MS << Math.min(Math.max(attempt, 0), 16);
        return Math.min(delay, MAX_MS);
    }
}
