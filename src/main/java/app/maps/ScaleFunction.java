/*
 * Maps one coordinate of a point linearly: arity 0 gives (x - offset) / delta, any other arity
 * gives (y - offset) / delta, narrowed to float. Example: x 30, offset 10 and delta 4 give 5.0. A
 * zero delta yields an infinite or NaN result rather than an exception.
 */
package app.maps;

import geometry.Point2;

import java.util.function.Function;

//Performs affine mapping of coordinate system
public final class ScaleFunction implements Function<Point2, Float> {

    public final int arity;
    public final double offset;
    public final double delta;

    public ScaleFunction(double offset, double delta, int arity) {
        this.arity = arity;
        this.offset = offset;
        this.delta = delta;
    }

    @Override
    public final Float apply(Point2 point2D) {
        switch (arity) {
            case 0:
                return (float) ((point2D.x - offset) / delta);
            default:
                return (float) ((point2D.y - offset) / delta);
        }
    }
 }
