package hooks;

/**
 * The assembly hooks (see app.payment3.q_2) under the names some callers use: each source passes
 * through one right after it is built. No hook is installed, so each returns its source as given.
 */
public final class Hooks {

    private Hooks() {
    }

    public static <T> T onStream(T source) {
        return source;
    }

    public static <T> T onCompletion(T source) {
        return source;
    }

    public static <T> T onSingle(T source) {
        return source;
    }

    public static <T> T onMapped(T source) {
        return source;
    }

    public static <T> T onCompletable(T source) {
        return source;
    }

    public static <T> T wrap(T source) {
        return source;
    }
}
