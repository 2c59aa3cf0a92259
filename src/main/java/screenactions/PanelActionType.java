package screenactions;

/**
 * Implemented by the action enum of a screen whose panel raises PanelActions.
 */
public interface PanelActionType {
}
