/*
 * An immutable pair of ints, fixed at construction.
 */
package app.ui.events;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
