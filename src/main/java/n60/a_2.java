/*
 * Keeps the thing to dispose in an atomic reference and clears it on the first call of a, so c
 * reports disposed from then on, including for one built with null.
 */
package n60;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposes by running what it holds, once: kind 0 a Runnable, kind 1 an action (p60.a_2), kind 2
 * an RxJava disposable.
 */
public class a_2 extends AtomicReference<Object> implements c_2 {
    public final int kind;

    public a_2(Object value, int kind) {
        super(value);
        this.kind = kind;
    }

    @Override
    public void a() {
        // The atomic swap lets only the first of concurrent calls get the value, so it runs at
        // most once.
        Object value = getAndSet(null);
        if (value == null) {
            return;
        }
        switch (kind) {
            case 0:
                ((Runnable) value).run();
                break;
            case 1:
                try {
                    ((p60.a_2) value).run();
                } catch (Throwable t) {
                    app.payment3.da_2.a(t);
                    throw app.payment3.da_2.b(t);
                }
                break;
            // Any kind other than 0 or 1 is treated as an RxJava disposable.
            default:
                ((io.reactivex.rxjava3.disposables.Disposable) value).dispose();
                break;
        }
    }

    @Override
    public boolean c() {
        return get() == null;
    }
}
