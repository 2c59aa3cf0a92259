package rxfunctions;

/** Tests one value (test). */
public interface RxPredicate extends p60.i_2 {
}
