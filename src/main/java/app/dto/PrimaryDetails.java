/*
 * An OrderSnapshot built from another snapshot through the superclass constructor, plus a settable
 * label.
 */
package app.dto;

import payment.OrderSnapshot;

public final class PrimaryDetails extends OrderSnapshot {
    public String label;

    public PrimaryDetails(OrderSnapshot snapshot) {
        super(snapshot);
    }
}
