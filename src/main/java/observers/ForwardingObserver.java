package observers;

import java.util.concurrent.atomic.AtomicReference;

/** An observer that passes what it receives on to downstream; it holds its upstream's disposable. */
public class ForwardingObserver extends AtomicReference<Object> implements n60.c_2 {
    public final Object downstream;

    public ForwardingObserver(Object downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a() {
        Object current = getAndSet(app.rx.ReleasedMarker.INSTANCE);
        if (current instanceof io.reactivex.rxjava3.disposables.Disposable && current != app.rx.ReleasedMarker.INSTANCE) {
            ((io.reactivex.rxjava3.disposables.Disposable) current).dispose();
        }
    }

    @Override
    public boolean c() {
        return get() == app.rx.ReleasedMarker.INSTANCE;
    }
}
