package app.dispatch6;

import app.destination.DestinationEntry;
import app.destination.DestinationState;

import app.model.Destination;

import java.util.Collection;

public final class ResultMapper implements p60.h_2, p60.f_2 {
    public final int tag;
    public final DestinationState holder;

    /** The wallet top-up's parameters (kind 3); null for the destination kinds. */
    public final topup.PaymentParams params;

    public ResultMapper(DestinationState holder, int tag) {
        this.tag = tag;
        this.holder = holder;
        this.params = null;
    }

    /** Kind 3: the wallet top-up goes on to charge its amount once its setup stored its wallet in params. */
    public ResultMapper(topup.PaymentParams params, int tag) {
        this.tag = tag;
        this.holder = null;
        this.params = params;
    }

    @Override
    public void accept(Object value) {
        // Replaces the stored destination with every value received.
        this.holder.destination = (Destination) value;
    }

    @Override
    public Object apply_2(Object value) {
        if (this.params != null) {
            // The setup's result is not read again: a successful setup has already stored the
            // wallet in params, so a failed one leaves the top-up with no wallet (empty). The charge
            // (DispatchingListener 5) takes the amount.
            return m60.h_2.m(this.params.walletId == null ? null : this.params.amount);
        }
        int tag = this.tag;
        DestinationState state = this.holder;
        switch (tag) {
            // The entry and its key are always updated together, so the key matches the stored
            // entry.
            case 0:
                DestinationEntry entry = (DestinationEntry) value;
                state.entry = entry;
                state.key = entry.key;
                if (state instanceof app.payments.PaymentSelection && entry instanceof app.payments.PaymentOptions) {
                    // A checkout selection reads the loaded options as its options.
                    ((app.payments.PaymentSelection) state).options = (app.payments.PaymentOptions) entry;
                }
                return state;
            case 1:
                // The Boolean is ignored; the state is returned unchanged.
                Boolean ignored = (Boolean) value;
                return state;
            default:
                // Only the first element is used. An empty collection throws
                // NoSuchElementException.
                DestinationEntry firstEntry = (DestinationEntry) ((Collection) value).iterator().next();
                state.entry = firstEntry;
                state.key = firstEntry.key;
                return state;
        }
    }
}
