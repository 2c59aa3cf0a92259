package app.model;

/**
 * Holds one value.
 */
public final class ValueBox {
    public Object value;
}
