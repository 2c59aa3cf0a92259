package usecase;

/** The use case a flow of steps ends in; its runner runs it in the flow's scope. */
public interface StepUseCase {
}
