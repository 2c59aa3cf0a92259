package adapters;

import io.reactivex.rxjava3.functions.Function7;

/**
 * Gives a combiner of several values the array combineLatest hands over; kind 6 takes seven
 * (a Function7).
 */
public final class CombinerAdapter implements p60.h_2<Object[], Object> {
    public final Object combiner;
    public final int kind;

    public CombinerAdapter(Object combiner, int kind) {
        this.combiner = combiner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object[] a) throws Throwable {
        if (kind == 6) {
            if (a.length != 7) {
                throw new IllegalArgumentException("Array of size 7 expected but got " + a.length);
            }
            return ((Function7) combiner).apply(a[0], a[1], a[2], a[3], a[4], a[5], a[6]);
        }
        throw new IllegalStateException("Unknown combiner kind " + kind);
    }
}
