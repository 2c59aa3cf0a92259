package screenactions;

/**
 * Implemented by the action enum of a screen whose bottom sheet raises SheetActions.
 */
public interface SheetActionType {
}
