package screenactions;

/**
 * Implemented by the action enum of a screen whose header raises HeaderActions.
 */
public interface HeaderActionType {
}
