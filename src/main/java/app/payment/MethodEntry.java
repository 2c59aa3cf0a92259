package app.payment;

/**
 * A listed payment method, found by the destination of its info.
 */
public final class MethodEntry {

    public final MethodInfo info;

    public MethodEntry(MethodInfo info) {
        this.info = info;
    }
}
