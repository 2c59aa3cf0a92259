package values;

/**
 * Gives its current value on each call (SwitchSupplier kind 17).
 */
public interface ValueSupplier {
    Object value();
}
