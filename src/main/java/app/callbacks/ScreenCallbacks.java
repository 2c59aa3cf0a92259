package app.callbacks;

/**
 * The map side of a screen, as a route presenter receives it: the presenter draws its layers
 * through it.
 */
public interface ScreenCallbacks extends render.MapRenderer {
}
