package q60;

/** Checks on the disposables an observer receives. */
public final class b_2 {

    private b_2() {
    }

    /**
     * Whether next may become the upstream: false (and next disposed, the misuse reported) when
     * there already is one, false (reported) when next is null.
     */
    public static boolean j(n60.c_2 current, n60.c_2 next) {
        if (next == null) {
            app.payment3.q_2.g(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.a();
            app.payment3.q_2.g(new io.reactivex.rxjava3.exceptions.ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
