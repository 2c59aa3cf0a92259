package app.logging;

/**
 * Where a component's log lines go. ValueSupplier accepts one and ignores it.
 */
public interface LogTarget {
}
