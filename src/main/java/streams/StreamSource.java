package streams;

/**
 * Anything whose items can be combined with others (an Observable, m60.m).
 */
public interface StreamSource extends m60.n_2 {
}
