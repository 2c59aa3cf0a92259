package app.flow;

/**
 * The two passes a pointer event goes through on its way down the layout: a the first, b the
 * main one.
 */
public enum a0_2 {
    a,
    b
}
