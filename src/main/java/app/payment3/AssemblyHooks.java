package app.payment3;

/**
 * The assembly hooks (see q_2) under the names some callers use: each source passes through one
 * right after it is built. No hook is installed, so each returns its source as given.
 */
public final class AssemblyHooks {

    private AssemblyHooks() {
    }

    public static <T> T hookStream(T source) {
        return source;
    }

    public static <T> T hookSingle(T source) {
        return source;
    }
}
