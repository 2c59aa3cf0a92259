/*
 * Immutable pair of two ints, set once by the constructor.
 */
package window;

public final class Size2 {
    public final int first;
    public final int second;

    public Size2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
