package app.model;

/**
 * A screen of the app.
 */
public interface Screen {
}
