package app.lifecycle;

import java.util.function.Consumer;

import app.order3.DriverOnTheWayController;

/**
 * Listens to a screen's view lifecycle and passes each state on to its controller's lifecycle
 * subject (kind 2: the on-the-way controller).
 */
public final class LifecycleHook implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public LifecycleHook(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        ((DriverOnTheWayController) target).getLifecycleSubject().onNext(state);
    }
}
