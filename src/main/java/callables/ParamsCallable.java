package callables;

import java.util.concurrent.Callable;

import topup.PaymentParams;

/**
 * Reads what is already known from a request's parameters; kind 9 gives the top-up's amount to
 * charge once its wallet is known, or null while no wallet has been made for it yet.
 */
public final class ParamsCallable implements Callable<Object> {
    public final Object params;
    public final int kind;

    public ParamsCallable(Object params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 9) {
            // The charge that follows (DispatchingListener 5) takes the amount.
            return ((PaymentParams) params).walletId == null ? null : ((PaymentParams) params).amount;
        }
        throw new IllegalStateException("Unknown params callable kind " + kind);
    }
}
