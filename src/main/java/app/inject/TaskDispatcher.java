package app.inject;

import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * A deferred call of target with arg, made when a stream subscribes (call) or a step runs (run);
 * kind tells the call site. Kind 13 applies a mapping function to the methods available.
 */
public final class TaskDispatcher implements Callable<Object>, Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (target instanceof Function) {
            return ((Function) target).apply(arg);
        }
        throw new UnsupportedOperationException("TaskDispatcher " + kind + " cannot call " + target.getClass().getName());
    }

    @Override
    public void run() {
        call();
    }
}
