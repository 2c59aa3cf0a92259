package app.flow;

import java.util.function.Function;

/**
 * Handles the answer to a permission request of the flow; kind tells the call site. The result goes on as it is, so the caller's own mappers read it.
 */
public final class FlowFallback implements Function {

    public final PermissionFlow flow;
    public final int kind;

    public FlowFallback(PermissionFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
