package screenactions;

/**
 * Implemented by the action enum of a screen whose banner raises BannerActions.
 */
public interface BannerActionType {
}
