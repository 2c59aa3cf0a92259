package steps;

import scope.Scopes;
import state.FlowState;

/** Gives the work of step index of the flow, built when asked for. */
public final class StepTask implements p60.j_2<Object> {
    public final StepRunner runner;
    public final FlowState state;
    public final Scopes scope;
    public final int index;

    public StepTask(StepRunner runner, FlowState state, Scopes scope, int index) {
        this.runner = runner;
        this.state = state;
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Object get() {
        return runner.step(index, state, scope);
    }
}
