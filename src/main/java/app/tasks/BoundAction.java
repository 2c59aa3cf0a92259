package app.tasks;

import java.util.function.Supplier;

/**
 * Work of an owner that runs only when it is reached; kind picks it. 7: the step that asks for
 * the notification permission while going online; it gives the Completable the owner's
 * permission supplier makes.
 */
public final class BoundAction implements Supplier<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public BoundAction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object get() {
        if (kind != 7) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        return ((Supplier) argument).get();
    }
}
