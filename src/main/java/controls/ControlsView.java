package controls;

/**
 * The part of an offer screen that holds its controls (accept slider, reject button). The
 * controls are reached through the screen's view accessors, so this type only marks the screen.
 */
public interface ControlsView {
}
