/*
 * Looks up an order status for a Destination through the OrderStatusStore held as the client's
 * delegate, then converts it with a ResponseExtractor whose code depends on kind.
 */
package app.dispatch6;

import app.sdk.core.DelegatingAdapter;
import functions.Function3;
import app.inject.OrderStatusStore;
import app.model.Destination;

public final class BalanceMapper implements Function3 {
    public final int kind;
    public final DelegatingAdapter client;

    public BalanceMapper(DelegatingAdapter client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Destination id = (Destination) obj;
        // Kind 0 picks one extractor code; every other kind, including negative values, falls to
        // the default code.
        switch (kind) {
            case 0:
                // The delegate is cast on each call, so a delegate of another type fails here with
                // ClassCastException, not at construction.
                return ((OrderStatusStore) this.client.delegate).findStatus(id).convert(new ResponseExtractor(27));
            default:
                return ((OrderStatusStore) this.client.delegate).findStatus(id).convert(new ResponseExtractor(28));
        }
    }
}
