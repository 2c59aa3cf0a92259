/*
 * Immutable axis-aligned rectangle offering inclusive containment and strict-overlap tests,
 * compared by exact coordinate values.
 */
package geometry;

import java.util.Objects;

public final class Bounds {

    public final double minX, minY, maxX, maxY;

    /**
     * Arguments come in x-range then y-range order (minX, maxX, minY, maxY), not the field
     * declaration order.
     */
    public Bounds(final double minX, final double maxX, final double minY, final double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public final boolean contains(Bounds other) {
        return other.minX >= this.minX && other.maxX <=
                this.maxX && other.minY >= this.minY && other.maxY <= this.maxY;
    }

    public final boolean intersects(Bounds other) {
        // Strict comparisons mean touching edges do not count: x ranges 0..1 and 1..2 give 1 < 1,
        // which is false.
        return other.minX < this.maxX && other.maxX > this.minX &&
                other.minY < this.maxY && other.maxY > this.minY;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Bounds bounds)) return false;
        return minX == bounds.minX && maxX == bounds.maxX && minY == bounds.minY && maxY == bounds.maxY;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(minX, maxX, minY, maxY);
    }
}
