package app.screens;

/**
 * A view a presenter is attached to while it is shown.
 */
public interface AttachedView {
}
