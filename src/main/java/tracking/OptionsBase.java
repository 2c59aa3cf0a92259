package tracking;

/**
 * Base type of the order options; it holds no state of its own.
 */
public abstract class OptionsBase {
}
