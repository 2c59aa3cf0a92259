package offers;

import java.util.Optional;
import java.util.concurrent.Callable;

import app.model.Destination;
import state.OfferState;

/**
 * Looks up the driver's answer to one offer that is still on its way: kind 0 the accept, kind 1
 * the decline. The result is an Optional of the request's Single, empty when none is pending.
 */
public final class OfferStoreQuery implements Callable<Object> {
    public final OfferState state;
    public final Destination offerId;
    public final int kind;

    public OfferStoreQuery(OfferState state, Destination offerId, int kind) {
        this.state = state;
        this.offerId = offerId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return Optional.ofNullable(state.repository.acceptRequests.get(offerId));
            case 1:
                return Optional.ofNullable(state.repository.declineRequests.get(offerId));
            default:
                throw new IllegalStateException("Unknown offer query " + kind);
        }
    }
}
