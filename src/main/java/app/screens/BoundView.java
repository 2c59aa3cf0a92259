package app.screens;

/**
 * A view a presenter binds its state to.
 */
public interface BoundView {
}
