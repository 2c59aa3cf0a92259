package m60;

/**
 * Lifts a Completable: a gets the downstream observer and returns the observer to subscribe
 * upstream with.
 */
public interface e_2 {

    c_2 a(c_2 observer) throws Throwable;
}
