package m60;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler: where and when work runs. Subclasses make workers (a); tasks given directly (c, d,
 * e) each get a worker of their own that is disposed with the task. of(rx) makes one from an
 * RxJava scheduler. It answers to every name the callers give a scheduler.
 */
public abstract class s_2 implements reactive.Scheduler, reactive.WorkScheduler, reactive.LifecycleState,
        app.reactive.Scheduler, app.reactive.TaskScheduler, app.reactive.LifecycleState, app.rx.WorkScheduler,
        streams.TaskScheduler, streams.ExecutionContext, LifecycleState {

    /** A new worker; dispose it when it is no longer needed. */
    public abstract r_2 a();

    /** A scheduler whose workers are those of the given RxJava scheduler. */
    public static s_2 of(io.reactivex.rxjava3.core.Scheduler rx) {
        return new s_2() {
            @Override
            public r_2 a() {
                io.reactivex.rxjava3.core.Scheduler.Worker worker = rx.createWorker();
                return new r_2() {
                    @Override
                    public n60.c_2 b(Runnable task, long delay, TimeUnit unit) {
                        return n60.c_2.of(worker.schedule(task, delay, unit));
                    }

                    @Override
                    public void a() {
                        worker.dispose();
                    }

                    @Override
                    public boolean c() {
                        return worker.isDisposed();
                    }
                };
            }

            @Override
            public io.reactivex.rxjava3.core.Scheduler rx() {
                return rx;
            }
        };
    }

    /** Runs the task as soon as possible. */
    public n60.c_2 c(Runnable task) {
        return d(task, 0L, TimeUnit.NANOSECONDS);
    }

    /** Runs the task after the delay. */
    public n60.c_2 d(Runnable task, long delay, TimeUnit unit) {
        r_2 worker = a();
        app.handler.DisposableRunnable run = new app.handler.DisposableRunnable(task, worker);
        worker.b(run, delay, unit);
        return run;
    }

    /** Runs the task after initialDelay and then every period until disposed. */
    public n60.c_2 e(Runnable task, long initialDelay, long period, TimeUnit unit) {
        r_2 worker = a();
        Periodic periodic = new Periodic(task, worker, unit.toNanos(period));
        worker.b(periodic, initialDelay, unit);
        return periodic;
    }

    /** This scheduler as an RxJava one, for the operators that run on RxJava. */
    public io.reactivex.rxjava3.core.Scheduler rx() {
        s_2 self = this;
        return new io.reactivex.rxjava3.core.Scheduler() {
            @Override
            public Worker createWorker() {
                r_2 worker = self.a();
                return new Worker() {
                    @Override
                    public io.reactivex.rxjava3.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.b(run, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.a();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.c();
                    }
                };
            }
        };
    }

    /** A task that schedules itself again on its worker after every run. */
    private static final class Periodic implements Runnable, n60.c_2 {
        private final Runnable task;
        private final r_2 worker;
        private final long periodNanos;
        private volatile boolean disposed;

        Periodic(Runnable task, r_2 worker, long periodNanos) {
            this.task = task;
            this.worker = worker;
            this.periodNanos = periodNanos;
        }

        @Override
        public void run() {
            if (disposed) {
                return;
            }
            try {
                task.run();
            } catch (Throwable t) {
                a();
                app.payment3.da_2.a(t);
                throw app.payment3.da_2.b(t);
            }
            if (!disposed) {
                worker.b(this, periodNanos, TimeUnit.NANOSECONDS);
            }
        }

        @Override
        public void a() {
            disposed = true;
            worker.a();
        }

        @Override
        public boolean c() {
            return disposed;
        }
    }
}
