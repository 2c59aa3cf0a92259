package app.factory;

import java.util.function.Supplier;

/**
 * A request with two values for a screen chosen by kind: 1 the send-credit page for the recipient
 * the phone search picked (its repository, the recipient, the search type), 2 a mobile-money payment (destination,
 * payment type), 5 a redirect page (url, events), 7 a code check (data, target); the launcher
 * opens it. Kind 3 carries a loader's owner, item and handler.
 */
public final class MultiSupplier implements Supplier {

    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiSupplier(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
