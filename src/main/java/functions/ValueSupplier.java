package functions;

/** Supplies a value on each call (get). */
public interface ValueSupplier extends p60.j_2 {
}
