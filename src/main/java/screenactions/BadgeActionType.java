package screenactions;

/**
 * Implemented by the action enum of a screen whose badge raises BadgeActions.
 */
public interface BadgeActionType {
}
