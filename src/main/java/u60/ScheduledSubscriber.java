package u60;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Hands each item of the stream it is subscribed to over to its consumer, each on the scheduler
 * given (in the order they came). An error or the end only ends the subscription. Disposing it
 * ends the subscription too.
 */
public final class ScheduledSubscriber extends AtomicReference<Disposable> implements m60.o_2<Object>, n60.c_2 {
    public final p60.f_2 consumer;
    public final io.reactivex.rxjava3.core.Scheduler.Worker worker;

    public ScheduledSubscriber(p60.f_2 consumer, m60.s_2 scheduler) {
        this.consumer = consumer;
        this.worker = scheduler.rx().createWorker();
    }

    @Override
    public void b(n60.c_2 d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object item) {
        worker.schedule(() -> {
            try {
                consumer.accept(item);
            } catch (Throwable error) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        a();
    }

    @Override
    public void onComplete() {
        a();
    }

    @Override
    public void a() {
        DisposableHelper.dispose(this);
        worker.dispose();
    }

    @Override
    public boolean c() {
        return DisposableHelper.isDisposed(get());
    }
}
