/*
 * Finds a payout for a Destination through the PayoutStore held as the client's delegate and
 * passes the result to transform with a ResponseExtractor chosen by kind.
 */
package app.dispatch6;

import app.sdk.core.LinkResolver;
import functions.Function3;
import inject.PayoutStore;
import app.model.Destination;

public final class PayoutMapper implements Function3 {
    public final int kind;
    public final LinkResolver client;

    public PayoutMapper(LinkResolver client, int kind) {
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
                return ((PayoutStore) this.client.delegate).find(id).transform(new ResponseExtractor(21));
            default:
                return ((PayoutStore) this.client.delegate).find(id).transform(new ResponseExtractor(22));
        }
    }
}
