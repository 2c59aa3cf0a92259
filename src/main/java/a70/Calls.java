package a70;

import java.util.concurrent.Callable;

/** Calls a value source of any of the three supplier shapes the app passes to these operators. */
final class Calls {
    private Calls() {
    }

    static Object get(Object source) throws Throwable {
        if (source instanceof io.reactivex.rxjava3.functions.Supplier) {
            return ((io.reactivex.rxjava3.functions.Supplier) source).get();
        }
        if (source instanceof java.util.function.Supplier) {
            return ((java.util.function.Supplier) source).get();
        }
        return ((Callable) source).call();
    }

    /** Same as get, for Callable-based sources: a Throwable that is not an Exception is wrapped. */
    static Object call(Object source) throws Exception {
        try {
            return get(source);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
