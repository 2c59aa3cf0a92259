package callables;

import java.util.concurrent.Callable;

import topup.PaymentParams;

/**
 * Reads what is already known from a request's parameters; kind 9 gives the top-up's wallet id,
 * or null while no wallet has been made for it yet.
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
            return ((PaymentParams) params).walletId;
        }
        throw new IllegalStateException("Unknown params callable kind " + kind);
    }
}
