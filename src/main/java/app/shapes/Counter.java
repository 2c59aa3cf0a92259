package app.shapes;

/**
 * How one corner of a shape is drawn (cut, rounded, ...); a shape keeps one for each corner.
 */
public interface Counter {
}
