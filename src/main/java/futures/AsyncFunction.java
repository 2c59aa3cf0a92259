package futures;

import concurrency.PendingResult;

/**
 * Turns a value into a result that may still be worked out.
 */
public interface AsyncFunction {

    PendingResult apply(Object input);
}
