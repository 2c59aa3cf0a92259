package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

/**
 * A list of script values, such as the statements of a block.
 */
public final class d_2 implements n_2 {
    public final List<n_2> a;

    public d_2(List<n_2> values) {
        this.a = new ArrayList<>(values);
    }

    /**
     * The indexes of the list, in order.
     */
    public Iterator<Integer> k() {
        return IntStream.range(0, a.size()).boxed().iterator();
    }

    /**
     * The value at the index.
     */
    public n_2 q(int index) {
        return a.get(index);
    }
}
