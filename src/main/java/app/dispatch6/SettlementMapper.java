/*
 * Finds a settlement for a Destination through the SettlementStore held as the client's delegate
 * and converts the result with a ResponseExtractor chosen by kind.
 */
package app.dispatch6;

import app.sdk.core.LinkResolver;
import functions.Function3;
import inject.SettlementStore;
import app.model.Destination;

public final class SettlementMapper implements Function3 {
    public final int kind;
    public final LinkResolver client;

    public SettlementMapper(LinkResolver client, int kind) {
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
                return ((SettlementStore) this.client.delegate).find(id).convert(new ResponseExtractor(16));
            default:
                return ((SettlementStore) this.client.delegate).find(id).convert(new ResponseExtractor(15));
        }
    }
}
