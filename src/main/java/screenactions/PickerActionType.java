package screenactions;

/**
 * Implemented by the action enum of a screen whose picker raises PickerActions.
 */
public interface PickerActionType {
}
