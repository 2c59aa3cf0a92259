package screenactions;

/**
 * Implemented by the action enum of a screen whose pager raises PagerActions.
 */
public interface PagerActionType {
}
