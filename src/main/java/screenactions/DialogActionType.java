package screenactions;

/**
 * Implemented by the action enum of a screen whose dialog raises DialogActions.
 */
public interface DialogActionType {
}
