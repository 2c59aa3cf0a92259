package hooks;

/**
 * The assembly hooks (see app.payment3.q_2) under the names some callers use: each source passes
 * through one right after it is built. No hook is installed, so each returns its source as given.
 */
public final class RxHooks {

    private RxHooks() {
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static <T> T onSingleAssembly(T source) {
        return source;
    }

    public static <T> T onCompletableAssembly(T source) {
        return source;
    }

    public static <T> T onObservableAssembly(T source) {
        return source;
    }

    public static <T> T wrap(T source) {
        return source;
    }
}
