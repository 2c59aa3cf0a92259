package steps;

import scope.Scopes;
import state.FlowState;
import usecase.StepUseCase;

/** Runs the steps of a flow; each gives the Completable of its work. */
public interface StepRunner {
    /** Step index of the flow on state, in scope. */
    m60.a_2 step(int index, FlowState state, Scopes scope);

    /** The flow's use case, in scope. */
    m60.a_2 run(StepUseCase useCase, Scopes scope);

    /** Step index of the scope itself (its set-up and tear-down). */
    m60.a_2 scopeStep(int index, Scopes scope);
}
