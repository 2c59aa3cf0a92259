/*
 * An OrderSnapshot built from another snapshot that adds a mutable label.
 */
package wrappers;

public final class NamedWrapper extends payment.OrderSnapshot {

    public String label;

    public NamedWrapper(payment.OrderSnapshot src) {
        super(src);
    }
}
