package app.payment3;

/** Futures made from a resolver: a starts its work with a new completer and gives that completer's future. */
public final class z9_2 {
    private z9_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ef.o_2 a(o4.i_2 resolver) {
        o4.k_2 future = new o4.k_2();
        o4.h_2 completer = new o4.h_2(future);
        try {
            Object tag = resolver.l(completer);
            if (tag != null) {
                future.tag = tag.toString();
            }
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
