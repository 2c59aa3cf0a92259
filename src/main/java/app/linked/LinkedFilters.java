package app.linked;

/**
 * Steps on the linked order's state, by kind: 17 keeps a state that is there, 18 passes it on as
 * it is.
 */
public final class LinkedFilters implements p60.i_2<Object>, p60.h_2<Object, Object> {

    public final int kind;

    public LinkedFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object state) {
        return state != null;
    }

    @Override
    public Object apply(Object state) {
        return state;
    }
}
