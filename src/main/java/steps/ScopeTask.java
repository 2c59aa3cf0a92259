package steps;

import scope.Scopes;

/** Gives the work of the scope's own step index, built when asked for. */
public final class ScopeTask implements p60.j_2<Object> {
    public final StepRunner runner;
    public final Scopes scope;
    public final int index;

    public ScopeTask(StepRunner runner, Scopes scope, int index) {
        this.runner = runner;
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Object get() {
        return runner.scopeStep(index, scope);
    }
}
