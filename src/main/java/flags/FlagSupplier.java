package flags;

/**
 * Gives the current value of one flag.
 */
public interface FlagSupplier {

    Object get();
}
