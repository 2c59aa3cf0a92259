/*
 * Finds a card for a Destination through the CardStore held as the gateway's target and converts
 * the result with a ResponseExtractor chosen by kind.
 */
package app.dispatch6;

import functions.Function3;
import inject.CardStore;
import app.model.Destination;
import app.misc.MultiHandler;

public final class CardMapper implements Function3 {
    public final int kind;
    public final MultiHandler gateway;

    public CardMapper(MultiHandler gateway, int kind) {
        this.kind = kind;
        this.gateway = gateway;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Destination id = (Destination) obj;
        // Kind 0 uses one extractor code and any other kind the default one.
        switch (kind) {
            case 0:
                // The target is cast per call, so a target of another type throws
                // ClassCastException only when apply runs.
                return ((CardStore) this.gateway.target).find(id).convert(new ResponseExtractor(25));
            default:
                return ((CardStore) this.gateway.target).find(id).convert(new ResponseExtractor(24));
        }
    }
}
