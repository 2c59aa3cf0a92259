package screenactions;

/**
 * Implemented by the action enum of a screen whose toolbar raises ToolbarActions.
 */
public interface ToolbarActionType {
}
