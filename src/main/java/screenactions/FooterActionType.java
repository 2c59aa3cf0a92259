package screenactions;

/**
 * Implemented by the action enum of a screen whose footer raises FooterActions.
 */
public interface FooterActionType {
}
