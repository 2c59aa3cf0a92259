package functions;

/** Tests one value (test). */
public interface Predicate extends p60.i_2 {
}
