package app.functions;

/** Supplies a value on each call (get). */
public interface Supplier extends p60.j_2 {
}
