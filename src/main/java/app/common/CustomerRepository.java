package app.common;

/**
 * The clock that waits on the customer are measured with: now() is the current time in epoch
 * milliseconds.
 */
public class CustomerRepository {
    public long now() {
        return System.currentTimeMillis();
    }
}
