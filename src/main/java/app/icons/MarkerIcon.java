package app.icons;

/**
 * The pins of a route's ends: A its start, B its finish.
 */
public enum MarkerIcon {
    A,
    B
}
