package app.functions;

/** Supplies a value on each call (get), under the name the session's suppliers give it. */
public interface ValueSupplier extends p60.j_2 {
}
