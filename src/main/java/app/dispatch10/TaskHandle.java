package app.dispatch10;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A handle that runs its task once, when it is disposed; later disposals do nothing.
 */
public final class TaskHandle implements n60.c_2 {
    public final AtomicReference<Runnable> task;

    public TaskHandle(Runnable task) {
        this.task = new AtomicReference<>(task);
    }

    @Override
    public void a() {
        Runnable pending = task.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }

    @Override
    public boolean c() {
        return task.get() == null;
    }
}
