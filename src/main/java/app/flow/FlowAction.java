package app.flow;

import java.util.function.Supplier;

/**
 * A request of the permission flow, of one kind (4: the permissions the driver's main screen
 * needs); the launcher carries it out.
 */
public final class FlowAction implements Supplier {

    public final PermissionFlow flow;
    public final int kind;

    public FlowAction(PermissionFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
