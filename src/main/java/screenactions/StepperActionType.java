package screenactions;

/**
 * Implemented by the action enum of a screen whose stepper raises StepperActions.
 */
public interface StepperActionType {
}
