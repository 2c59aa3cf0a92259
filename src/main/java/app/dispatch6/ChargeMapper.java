/*
 * Finds a charge for a Destination through the ChargeStore held as the client's delegate and
 * passes the result to transform, not convert, with a ResponseExtractor chosen by kind.
 */
package app.dispatch6;

import app.sdk.core.DelegatingAdapter;
import functions.Function3;
import inject.ChargeStore;
import app.model.Destination;

public final class ChargeMapper implements Function3 {
    public final int kind;
    public final DelegatingAdapter client;

    public ChargeMapper(DelegatingAdapter client, int kind) {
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
                return ((ChargeStore) this.client.delegate).find(id).transform(new ResponseExtractor(13));
            default:
                return ((ChargeStore) this.client.delegate).find(id).transform(new ResponseExtractor(14));
        }
    }
}
