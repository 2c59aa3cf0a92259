package qp;

/**
 * The config of the endpoints: b the most endpoints active at once, c the throttle config; null
 * where the remote config gives none.
 */
public final class b_2 {
    public Integer b;
    public Object c;
}
