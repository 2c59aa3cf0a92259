package app.tasks;

import java.util.function.Supplier;

/**
 * Work of an owner that runs only when it is reached; kind picks it. 7: the step that asks for
 * the notification permission while going online; it gives the Completable the owner's
 * permission supplier makes. 20-23: an order details action of the owner (repeat the order,
 * pick an option, set a comment, set a tip).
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
        switch (kind) {
            case 7:
                return ((Supplier) argument).get();
            // The order details screen's actions (OrderDetailsPresenter.onEvent): the owner
            // (orderactions.OrderActions) gives the kind's Completable for the argument.
            case 20:
            case 21:
            case 22:
            case 23:
                return ((java.util.function.BiFunction<Integer, Object, Object>) owner).apply(kind, argument);
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
