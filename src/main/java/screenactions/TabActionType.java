package screenactions;

/**
 * Implemented by the action enum of a screen whose tab bar raises TabActions.
 */
public interface TabActionType {
}
