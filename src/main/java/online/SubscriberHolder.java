package online;

/**
 * Holds the order subscriber that callbacks made before it existed report to; value is null
 * until it is set.
 */
public class SubscriberHolder {
    public Object value;
}
