package functions;

import app.payment4.SwitchFunction;

/**
 * Reads the result of a payment screen the wallet top-up opened, under the name the top-up gives
 * it: the result functions of SwitchFunction with the same kind (23 and 26 the payment code
 * screens' outcome, 24 the payment instructions' result, 27 whether the card check was
 * cancelled).
 */
public final class PaymentResultFunctions implements p60.h_2<Object, Object> {
    public final SwitchFunction function;

    public PaymentResultFunctions(int kind) {
        this.function = new SwitchFunction(kind);
    }

    @Override
    public Object apply(Object screen) throws Throwable {
        return function.apply_2(screen);
    }
}
