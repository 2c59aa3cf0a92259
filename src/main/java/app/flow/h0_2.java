package app.flow;

/**
 * The direction a scrollable container scrolls in.
 */
public enum h0_2 {
    Vertical,
    Horizontal
}
