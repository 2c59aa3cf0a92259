package tasks;

import scope.Scopes;
import steps.StepRunner;
import usecase.StepUseCase;

/** Gives the work of the flow's use case (kind 3), built by its runner when asked for. */
public final class RunnerTask implements p60.j_2<Object> {
    public final StepRunner runner;
    public final Scopes scope;
    public final StepUseCase useCase;
    public final int kind;

    public RunnerTask(StepRunner runner, Scopes scope, StepUseCase useCase, int kind) {
        this.runner = runner;
        this.scope = scope;
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 3) {
            throw new IllegalStateException("Unknown runner task " + kind);
        }
        return runner.run(useCase, scope);
    }
}
