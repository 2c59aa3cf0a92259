/*
 * An OrderSnapshot built from another snapshot, with one added mutable name field.
 */
package app.payload;

import payment.OrderSnapshot;

public final class NamedPayload extends OrderSnapshot {

    public String name;

    public NamedPayload(OrderSnapshot orderSnapshot) {
        super(orderSnapshot);
    }
}
