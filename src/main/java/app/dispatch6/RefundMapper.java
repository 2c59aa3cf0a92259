/*
 * Finds a refund for a Destination through the RefundStore held as the client's delegate and
 * converts the result with a ResponseExtractor chosen by kind.
 */
package app.dispatch6;

import app.sdk.core.DelegatingAdapter;
import functions.Function3;
import inject.RefundStore;
import app.model.Destination;

public final class RefundMapper implements Function3 {
    public final int kind;
    public final DelegatingAdapter client;

    public RefundMapper(DelegatingAdapter client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Destination id = (Destination) obj;
        // Kind 0 selects one extractor code; every other kind takes the default code.
        switch (kind) {
            case 0:
                // The delegate is cast per call, so a mismatched delegate fails here with
                // ClassCastException.
                return ((RefundStore) this.client.delegate).find(id).convert(new ResponseExtractor(18));
            default:
                return ((RefundStore) this.client.delegate).find(id).convert(new ResponseExtractor(19));
        }
    }
}
