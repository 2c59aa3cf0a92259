package app.drawable;

/**
 * How one corner of a shape is drawn: rounded, by the corner's size.
 */
public final class Cache {
    public final boolean rounded = true;
}
