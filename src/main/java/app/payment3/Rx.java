package app.payment3;

/**
 * The assembly hooks under the names the callers use (the same hooks as q_2): each reactive
 * source is passed through one of them right after it is built. No hook is installed, so each
 * returns its source unchanged, typed as given. just and success build the simplest sources;
 * throwIfFatal rethrows errors that must not be swallowed.
 */
public final class Rx {

    private Rx() {
    }

    public static <T> T action(T source) {
        return source;
    }

    public static <T> T assemble(T source) {
        return source;
    }

    public static <T> T completable(T source) {
        return source;
    }

    public static <T> T completion(T source) {
        return source;
    }

    public static <T> T create(T source) {
        return source;
    }

    public static <T> T deferred(T source) {
        return source;
    }

    public static <T> T fromCompletable(T source) {
        return source;
    }

    public static <T> T fromObservable(T source) {
        return source;
    }

    public static <T> T fromSingle(T source) {
        return source;
    }

    public static <T> T hook(T source) {
        return source;
    }

    public static <T> T maybe(T source) {
        return source;
    }

    public static <T> T observable(T source) {
        return source;
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static <T> T onCompletable(T source) {
        return source;
    }

    public static <T> T onMaybe(T source) {
        return source;
    }

    public static <T> T onObservable(T source) {
        return source;
    }

    public static <T> T onSingle(T source) {
        return source;
    }

    public static <T> T result(T source) {
        return source;
    }

    public static <T> T single(T source) {
        return source;
    }

    public static <T> T stream(T source) {
        return source;
    }

    public static <T> T wrap(T source) {
        return source;
    }

    public static <T> T wrapCompletable(T source) {
        return source;
    }

    public static <T> T wrapFlow(T source) {
        return source;
    }

    public static <T> T wrapObservable(T source) {
        return source;
    }

    public static <T> T wrapSingle(T source) {
        return source;
    }

    public static <T> T wrapSource(T source) {
        return source;
    }

    public static <T> T wrapStream(T source) {
        return source;
    }

    public static <T> T wrapTask(T source) {
        return source;
    }

    /** An Observable of just the one item. */
    public static m60.m just(Object item) {
        return m60.m.q(item);
    }

    /** A Single that succeeds with the value. */
    public static m60.t_2 success(Object value) {
        return m60.t_2.f(value);
    }

    public static void throwIfFatal(Throwable t) {
        da_2.a(t);
    }
}
