package core;

/**
 * Marker for the rows a detail list binds, so a screen can tell its own rows from others.
 */
public interface Signal extends app.binding.BoundView {
}
