package reader;

import java.util.concurrent.Callable;

import state.OfferState;

/**
 * Reads the offer state, chosen by kind: kind 8 gives the offers kept for later.
 */
public final class StateReader implements Callable<Object> {
    public final OfferState state;
    public final int kind;

    public StateReader(OfferState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 8) {
            return state.dao.loadAll();
        }
        throw new IllegalStateException("Unknown state read " + kind);
    }
}
