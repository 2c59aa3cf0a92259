package screenactions;

/**
 * Implemented by the action enum of a screen whose chip raises ChipActions.
 */
public interface ChipActionType {
}
