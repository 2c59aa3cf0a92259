package app.dispatch2;

/**
 * Wraps one record from the server. The indexes file it under the destination of its route
 * attributes, which target holds.
 */
public class AttributeWrapper {
    public final Object target;

    public AttributeWrapper(Object target) {
        this.target = target;
    }
}
