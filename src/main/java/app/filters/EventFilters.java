package app.filters;

/**
 * Steps on an order's event stream, by kind: 4 keeps the events that carry something, 5 passes an
 * event on as it is.
 */
public final class EventFilters implements p60.i_2<Object>, p60.h_2<Object, Object> {

    public final int kind;

    public EventFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        return event != null;
    }

    @Override
    public Object apply(Object event) {
        return event;
    }
}
