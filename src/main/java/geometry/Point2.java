/*
 * Immutable pair of double coordinates, x and y, with no behaviour.
 */
package geometry;

public final class Point2 {

    public final double x, y;

    public Point2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
