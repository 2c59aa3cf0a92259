package app.values;

/**
 * Holds two values, the current one and the pending one, and announces on changes() each time
 * either of them changes. Either value may be null.
 */
public interface ValueSource {

    /** Emits after every change of either value. */
    m70.b_2 changes();

    /** The current value, or null. */
    Object firstValue();

    /** The pending value, or null. */
    Object secondValue();

    /** The settings state both values come from; its timer settings time the driver's offers. */
    ValueState getState();
}
