package app.tasks;

import app.order3.LocationPolicyScreen;

import java.util.function.Consumer;

/**
 * Adapts a target to the listener or task a caller needs; kind picks how. 6: posted by a location
 * policy screen, checks the location state again. 9: a view's listener that hands each event the
 * view sends to the target callback.
 */
public final class TaskAdapter implements Runnable, Consumer<Object> {
    public final Object target;
    public final int kind;

    public TaskAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("Task kind " + kind + " is not runnable");
        }
        ((LocationPolicyScreen) target).locationController.refresh(false);
    }

    @Override
    public void accept(Object event) {
        if (kind != 9) {
            throw new IllegalStateException("Task kind " + kind + " takes no events");
        }
        ((Consumer<Object>) target).accept(event);
    }
}
