/*
 * An OrderSnapshot built from an existing one through the base constructor, with a mutable label
 * added.
 */
package app.session4;

import payment.OrderSnapshot;

public final class SessionConfig extends OrderSnapshot {

    public String label;

    public SessionConfig(final OrderSnapshot snapshot) {
        super(snapshot);
    }
}
