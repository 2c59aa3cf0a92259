package screenactions;

/**
 * Implemented by the action enum of a screen whose popup raises PopupActions.
 */
public interface PopupActionType {
}
