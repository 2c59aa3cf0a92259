package functional;

/**
 * Turns a value into its result at once, on the calling thread.
 */
public interface SyncFunction {

    Object apply(Object input);
}
