/*
 * Same shape as PrimaryDetails: an OrderSnapshot built from an existing one, adding a settable
 * label.
 */
package app.dto;

import payment.OrderSnapshot;

public final class SecondaryDetails extends OrderSnapshot {
    public String label;

    public SecondaryDetails(OrderSnapshot snapshot) {
        super(snapshot);
    }
}
