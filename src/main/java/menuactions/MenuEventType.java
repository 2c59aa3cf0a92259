package menuactions;

/**
 * Implemented by the action enum of a screen whose menu raises MenuEvents.
 */
public interface MenuEventType {
}
