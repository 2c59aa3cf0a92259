package app.states;

/**
 * The way a row was swiped.
 */
public enum SwipeDirection {
    LEFT,
    RIGHT
}
