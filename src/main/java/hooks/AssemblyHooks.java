package hooks;

/**
 * The assembly hooks (see app.payment3.q_2) under the names some callers use: each source passes
 * through one right after it is built. No hook is installed, so each returns its source as given.
 */
public final class AssemblyHooks {

    private AssemblyHooks() {
    }

    public static <T> T onStreamAssembly(T source) {
        return source;
    }

    public static <T> T onSingleAssembly(T source) {
        return source;
    }

    public static <T> T onCompletableAssembly(T source) {
        return source;
    }

    public static <T> T onMaybeAssembly(T source) {
        return source;
    }

    public static <T> T onCompletable(T source) {
        return source;
    }

    public static <T> T onFlowable(T source) {
        return source;
    }

    public static <T> T onMaybe(T source) {
        return source;
    }

    public static <T> T onObservable(T source) {
        return source;
    }
}
