package steps;

import scope.Scopes;
import state.FlowState;

/** Puts the flow's state into its scope (kind 0), so the steps after it read it there. */
public final class StateAction implements p60.a_2 {
    public final Scopes scope;
    public final FlowState state;
    public final int kind;

    public StateAction(Scopes scope, FlowState state, int kind) {
        this.scope = scope;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown state action " + kind);
        }
        scope.state = state;
    }
}
