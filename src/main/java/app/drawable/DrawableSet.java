package app.drawable;

import app.shapes.Counter;

/**
 * A shape: how each corner is drawn, how large each corner is, and how each edge is drawn. Built
 * empty and filled slot by slot.
 */
public final class DrawableSet {
    public Counter counterA;
    public Counter counterB;
    public Counter counterC;
    public Counter counterD;
    public Get getA;
    public Get getB;
    public Get getC;
    public Get getD;
    public IntValue valueA;
    public IntValue valueB;
    public IntValue valueC;
    public IntValue valueD;

    /**
     * The argument only marks the empty constructor.
     */
    public DrawableSet(int ignored) {
    }
}
