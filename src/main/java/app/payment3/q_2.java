package app.payment3;

/**
 * Assembly hooks of the reactive types and the global error sink. Every operator is passed through
 * b (Completable), c (Flowable), d (Maybe), e (Observable) or f (Single) right after it is built;
 * no hook is installed, so each hands the source back unchanged. g receives errors that have no
 * subscriber left to take them.
 */
public final class q_2 {

    private q_2() {
    }

    public static m60.a_2 b(m60.a_2 source) {
        return source;
    }

    public static m60.f_2 c(m60.f_2 source) {
        return source;
    }

    public static m60.h_2 d(m60.h_2 source) {
        return source;
    }

    public static m60.m e(m60.m source) {
        return source;
    }

    public static m60.t_2 f(m60.t_2 source) {
        return source;
    }

    /** An error nobody can receive any more: handed to RxJava's global error handling. */
    public static void g(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
    }
}
